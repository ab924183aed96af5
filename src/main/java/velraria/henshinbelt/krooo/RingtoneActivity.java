/*
 * Shows a grid of ringtones built from the DataCollection arrays, plays a preview when an item is
 * tapped, and on a long press sets that item as the phone's ringtone. The long press first checks
 * storage permission, then asks for confirmation, then setRingtone copies the sound and registers
 * it. selectRingtone carries the chosen index from the touch listener to learnRingtone and
 * setRingtone. Ads run alongside this: a banner loads at start, a 35 s timer calls showAdsAdBuddiz
 * and showAdsVungle, and each AdBuddiz failure falls back to an interstitial while
 * statusInterstitial is true. Back and onDestroy stop the preview and cancel the pending ad
 * timers.
 */
package velraria.henshinbelt.krooo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import velraria.henshinbelt.krooo.adapter.AllRecyclerViewAdapter;
import velraria.henshinbelt.krooo.utils.ClickListener;
import velraria.henshinbelt.krooo.utils.DataCollection;
import velraria.henshinbelt.krooo.utils.DataGlobal;
import velraria.henshinbelt.krooo.utils.FireBaseAnalytics;
import velraria.henshinbelt.krooo.utils.GoogleAnalyticsRequest;
import velraria.henshinbelt.krooo.utils.MarginDecoration;
import velraria.henshinbelt.krooo.utils.ModelData;
import velraria.henshinbelt.krooo.utils.RecyclerTouchListener;

public class RingtoneActivity extends AppCompatActivity{

    RecyclerView gv;
    RelativeLayout btnBack;
    ListView lv;
    /**
     * myHandlerAds holds the 35 s timer. The AdBuddiz pair is replaced by showAdsVungle, so
     * cancelling it reaches only the most recent pair.
     */
    private Handler myHandlerAds,myHandlerAdsBuddiz;
    private Runnable myRunnableAds,myRunnableAdsBuddiz;
    int countAds=0;

    /**
     * The preview currently playing. Its owner is this activity: clearSound releases it before a
     * new one is built.
     */
    MediaPlayer mpRingtone=null;
    Uri mUri=null;
    /**
     * Index into DataCollection.nameRingtone and soundRingtone. It is set by the tap and
     * long-press handlers and read by learnRingtone and setRingtone.
     */
    int selectRingtone=0;

    AdView adView;

    List<ModelData> modelList=new ArrayList<>();
    AllRecyclerViewAdapter mAdapter;

    InterstitialAd interstitial;
    private static final String LOG_TAG = "InterstitialAds";
    /**
     * Gate for the interstitial fallback in showAdsAdBuddiz. It becomes false once an interstitial
     * is actually shown.
     */
    Boolean statusInterstitial = true;

    /**
     * Must match the code checked in onRequestPermissionsResult, or a grant never reaches
     * showDialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Does nothing when no player exists. Afterwards mpRingtone is released and null, so
     * learnRingtone must build a fresh player.
     */
    private void clearSound(){
        if(mpRingtone!=null){
            mpRingtone.stop();
            mpRingtone.release();
            mpRingtone=null;
        }
    }
    /**
     * An interstitial that is not loaded yet is skipped. Once one is shown, later AdBuddiz
     * failures stop requesting new interstitials for this activity instance.
     */
    public void displayInterstitial(){
        if (interstitial.isLoaded()) {
            interstitial.show();
            statusInterstitial = false;
        }
    }
    /**
     * Builds a fresh interstitial on each call and shows it as soon as it loads. A failed load is
     * only logged, and no retry follows.
     */
    private void showAdsNative(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_native));
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d(LOG_TAG, "gatot");
            }
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
                displayInterstitial();
            }

        });
        interstitial.loadAd(adRequest);
    }
    /**
     * Builds the resource URI by appending the selected soundRingtone entry to the package's
     * android.resource path. It prepares synchronously and starts playback. Any failure is caught
     * and ignored, so the user just hears nothing.
     */
    private void learnRingtone(){

        try{
            mpRingtone=new MediaPlayer();
            mUri= Uri.parse("android.resource://"+getPackageName()+"/"+DataCollection.soundRingtone[selectRingtone]);
            mpRingtone.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpRingtone.setDataSource(getApplicationContext(), mUri);
            mpRingtone.prepare();
            mpRingtone.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                }
            });
            mpRingtone.start();
        }catch (Exception e){}

    }

    @Override
    public void onBackPressed() {

        clearSound();

        myHandlerAds.removeCallbacks(myRunnableAds);
        myHandlerAdsBuddiz.removeCallbacks(myRunnableAdsBuddiz);
        if(DataGlobal.statusAds){
            showAdsAdBuddiz();
        }

        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone);

        MobileAds.initialize(this, getResources().getString(R.string.admob_id));

        btnBack=findViewById(R.id.rl_back);
        gv=findViewById(R.id.recyclerview);

        mpRingtone=new MediaPlayer();

        statusInterstitial = true;

        modelList=new ArrayList<>();
        mAdapter = new AllRecyclerViewAdapter(modelList);

        preparedData();

        gv.addItemDecoration(new MarginDecoration(this));
        gv.setHasFixedSize(true);
        gv.setAdapter(mAdapter);

        // Logs the three array lengths. preparedData walks icRingtone's length and indexes
        // nameRingtone with the same i, and positions also index soundRingtone, so the arrays have
        // to line up.
        Log.i("Jumlah DATA",""+DataCollection.icRingtone.length+"_"+DataCollection.nameRingtone.length+"_"+DataCollection.soundRingtone.length);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        gv.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), gv, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // The old player is released before learnRingtone replaces mpRingtone. Without
                // this, rapid taps would leave earlier players playing over each other.
                selectRingtone=position;
                clearSound();
                learnRingtone();

            }

            @Override
            public void onLongClick(View view, int position) {

                // Only records the choice. The ringtone is set later, after permission and the
                // confirmation dialog.
                selectRingtone=position;
                checkReadStorage();

            }
        }));

        GoogleAnalyticsRequest.setRequestAnalytics(this,"OOO Ringtone");
        FireBaseAnalytics.setRequestAnalytics(this,"OOO Ringtone");

        buildAds();

        // A placeholder pair so that onBackPressed and onDestroy can call removeCallbacks before
        // showAdsVungle has run. Without it the handler field would still be null.
        myHandlerAdsBuddiz = new Handler();
        myRunnableAdsBuddiz = new Runnable() {
            @Override
            public void run() {
            }
        };

        myHandlerAds = new Handler();
        myRunnableAds = new Runnable() {
            @Override
            public void run() {
                showAdsAdBuddiz();
                showAdsVungle();
            }
        };

        // 35000 ms means the first AdBuddiz attempt comes 35 s after creation. showAdsVungle then
        // queues another 90 s later, about 125 s in.
        myHandlerAds.postDelayed(myRunnableAds,35000);

    }

    /**
     * Adds one ModelData per icon, pairing name and icon by index. For example, three icons give
     * three rows.
     */
    private void preparedData() {

        for (int i = 0; i < DataCollection.icRingtone.length; i++) {
            ModelData op=new ModelData(DataCollection.nameRingtone[i], DataCollection.icRingtone[i]);
            modelList.add(op);
        }
        mAdapter.notifyDataSetChanged();

    }
    /**
     * Copies the selected sound to external storage, registers it in MediaStore and makes it the
     * default ringtone. A sound that won't open or copy is neither registered nor set, and the
     * toast appears only if the set step passes. On API 23+ writing system settings needs the
     * user's WRITE_SETTINGS grant: without it the system screen that grants it opens instead, and
     * nothing is copied.
     */
    private void setRingtone(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            return;
        }
        // Directory to save the .mp3 files.
        File sampleDir = new File(Environment.getExternalStorageDirectory(), "/Kamen Rider Audio/"+getString(R.string.app_name)+"/");
        // mkdirs' result is not checked. If the folder cannot be made, the FileOutputStream below
        // throws and the IOException branch returns before anything is registered.
        if(!sampleDir.exists()){
            sampleDir.mkdirs();
        }

        // Ultimate save path.
        String audioPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Kamen Rider Audio/"+getString(R.string.app_name)+"/";
        // The doubled separator this produces is collapsed by File, so the path matches sampleDir.
        File newSoundFile = new File(audioPath + "/" + DataCollection.soundRingtone[selectRingtone] + ".mp3");  // File name, append the format.

        // Open the raw resource.
        Uri resSound = Uri.parse("android.resource://" + getPackageName() + "/raw/" + DataCollection.soundRingtone[selectRingtone]);
        ContentResolver mCr = getContentResolver();
        AssetFileDescriptor soundFile = null;
        try {
            // A missing resource ends here silently, with no file written and no toast.
            soundFile = mCr.openAssetFileDescriptor(resSound, "r");
        } catch (FileNotFoundException e) {
            return;
        }

        // Copy file.
        try (AssetFileDescriptor sound = soundFile;
             FileInputStream fis = sound.createInputStream();
             FileOutputStream fos = new FileOutputStream(newSoundFile)) {
            byte[] readData = new byte[1024];
            // read returns the byte count, or -1 at the end. Only i bytes are written, so the last
            // chunk isn't padded: a 2500-byte sound is copied as 1024 + 1024 + 452.
            int i = fis.read(readData);

            while (i != -1) {
                fos.write(readData, 0, i);
                i = fis.read(readData);
            }
        } catch (IOException io) {
            return;
        }

        // Media store entry for the copied file.
        ContentValues valuess = new ContentValues();
        valuess.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
        valuess.put(MediaStore.MediaColumns.TITLE, DataCollection.nameRingtone[selectRingtone]);
        valuess.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        // Measured after the copy.
        valuess.put(MediaStore.MediaColumns.SIZE, newSoundFile.length());
        valuess.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
        valuess.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        valuess.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);    // Notification
        valuess.put(MediaStore.Audio.Media.IS_ALARM, false);
        valuess.put(MediaStore.Audio.Media.IS_MUSIC, false);

        //Insert it into the database
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());
        // If insert returns null, newUri.toString below throws, and the catch swallows it, so no
        // toast appears.
        final Uri newUri = mCr.insert(uri, valuess);

        // Set ringtone.
        try {
            // The URI is applied both through RingtoneManager and by writing
            // Settings.System.RINGTONE directly. Both calls need the WRITE_SETTINGS grant checked
            // at the top.
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);
            Settings.System.putString(mCr, Settings.System.RINGTONE, newUri.toString());

            Toast.makeText(getApplicationContext(),"Success set ringtone.",Toast.LENGTH_SHORT).show();

        } catch (Throwable t) {}
    }
    /**
     * "Yes" runs setRingtone on the UI thread, so the file copy finishes before the dialog
     * dismisses. "No" only dismisses.
     */
    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(RingtoneActivity.this);
        builder.setTitle("Confirmation");
        builder.setMessage("Are you sure to set ringtone ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setRingtone();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSound();
        myHandlerAds.removeCallbacks(myRunnableAds);
        myHandlerAdsBuddiz.removeCallbacks(myRunnableAdsBuddiz);
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Replaces the AdBuddiz handler and runnable with a new pair that runs showAdsAdBuddiz after
     * 90000 ms, that is 90 s. Its only caller is the 35 s runnable.
     */
    private void showAdsVungle(){

        myHandlerAdsBuddiz = new Handler();
        myRunnableAdsBuddiz = new Runnable() {
            @Override
            public void run() {
                showAdsAdBuddiz();
            }
        };
        myHandlerAdsBuddiz.postDelayed(myRunnableAdsBuddiz,90000);
    }
    /**
     * Configures the publisher key, caches, and shows an ad. Only the failure callback does
     * anything: it falls back to an interstitial while statusInterstitial is true.
     */
    private void showAdsAdBuddiz(){

        AdBuddiz.setLogLevel(AdBuddizLogLevel.Info);
        AdBuddiz.setPublisherKey(getResources().getString(R.string.adbuddiz_id));
        AdBuddiz.cacheAds(this);
        AdBuddiz.showAd(this);
        AdBuddiz.setDelegate(new AdBuddizDelegate() {

            @Override
            public void didCacheAd() {}

            @Override
            public void didShowAd() {}

            @Override
            public void didFailToShowAd(AdBuddizError e) {
                Log.i("adddbudiz",""+e);
                if(statusInterstitial){
                    showAdsNative();
                }
            }

            @Override
            public void didClick() {}

            @Override
            public void didHideAd() {
            }

        });

    }

    /**
     * The banner stays GONE until it loads or opens, so no empty ad space shows when the request
     * fails.
     */
    private void buildAds() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setVisibility(View.GONE);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            public void onAdOpened() {
                adView.setVisibility(View.VISIBLE);
            }

            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Below API 23, permissions are granted at install time, so the dialog opens directly.
     * Otherwise a missing grant triggers a request, and onRequestPermissionsResult opens the
     * dialog on approval.
     */
    private void checkReadStorage(){

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            showDialog();

        } else {

            if (isReadStorageAllowed()) {

                showDialog();
                return;
            }

            //If the app has not the permission then asking for the permission
            requestStoragePermission();
        }
    }
    //We are calling this method to check the permission status
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    private void requestStoragePermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {}

        //And finally ask for the permission
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }


    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == PERMISSION_REQUEST_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Log.i("Permissions Result", "Permission granted now you can read the storage");
                showDialog();

            } else {
                //Displaying a toast if permission is not granted
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }
}
