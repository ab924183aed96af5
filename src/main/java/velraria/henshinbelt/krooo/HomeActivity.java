/*
 * Home screen: it loops a blink on the start button, sends four buttons to other screens or a
 * browser tab, offers a text share, and asks a server whether a newer build exists each time it is
 * created. Each click sets the shared fields selectTo and statusSound before calling goTo, so goTo
 * and onBackPressed act on whatever the last click chose. The belt-insert sound lives in the
 * single mpSplash player, which insertBelt replaces and which onBackPressed or onDestroy release.
 * The update check posts the package name, and only a status of "1" leads on to a version
 * comparison and a download dialog.
 */
package velraria.henshinbelt.krooo;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import velraria.henshinbelt.krooo.utils.AppController;
import velraria.henshinbelt.krooo.utils.DataGlobal;
import velraria.henshinbelt.krooo.utils.FireBaseAnalytics;
import velraria.henshinbelt.krooo.utils.GoogleAnalyticsRequest;
import velraria.henshinbelt.krooo.utils.ShareBroadcastReceiver;

public class HomeActivity extends AppCompatActivity {
    RelativeLayout btnGameStart, btnSupport, btnShared, btnRingtone, btnTutorial;
    Animation gameBlink;
    ImageView imGameStart;
    /**
     * Each time the blink ends it is started again while statusRun is true, which forms the loop;
     * the Start click sets statusRun to false and clears the animation to end it.
     */
    Animation.AnimationListener blinkAnimList = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (statusRun) {
                imGameStart.startAnimation(gameBlink);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * Starts as an idle player, so insertBelt, clearSound and onDestroy have a player to release
     * even when Start is never pressed.
     */
    MediaPlayer mpSplash = new MediaPlayer();
    /**
     * 0 opens support, 1 ringtones, 2 the custom tab, and any other value (3 from Start) the belt
     * screen; see goTo.
     */
    int selectTo = 0;
    /**
     * Only the Start click sets this to true, and onBackPressed stops and releases the player only
     * then.
     */
    Boolean statusSound = false;
    /**
     * The four strings below are filled from the update response; id_version must hold an integer
     * for the comparison in dialogUpdated.
     */
    String status = "0";
    String id_version = "";
    String pesan = "";
    String download = "";
    String url = DataGlobal.URL_SERVER+"app-android/checkapp";
    ProgressDialog progress;
    Boolean statusRun = true;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // ExitActivity is started with flags that clear the task, so this screen and any below it
        // are gone when it shows.
        Intent start = new Intent(getApplicationContext(), ExitActivity.class);
        start.addCategory(Intent.CATEGORY_HOME);
        start.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(start);
        // clearSound sets mpSplash to null, so the release in onDestroy is skipped afterwards and
        // the player is released once.
        if (statusSound) {
            clearSound();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        MobileAds.initialize(this, getResources().getString(R.string.admob_id));
        DataGlobal.statusAds = true;

        btnGameStart = (RelativeLayout) findViewById(R.id.rl_game_start);
        imGameStart = (ImageView) findViewById(R.id.im_game_start);
        gameBlink = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.alpha_blink_home);
        gameBlink.setAnimationListener(blinkAnimList);
        // statusRun is set to true here as well, so the end listener keeps restarting this first
        // blink.
        imGameStart.startAnimation(gameBlink);
        statusRun = true;
        btnSupport = (RelativeLayout) findViewById(R.id.rl_support);
        btnShared = (RelativeLayout) findViewById(R.id.rl_shared);
        btnRingtone = (RelativeLayout) findViewById(R.id.rl_ringtone);
        btnTutorial = (RelativeLayout) findViewById(R.id.rl_youtube);
        btnGameStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusSound = true;
                selectTo = 3;
                // Set before clearAnimation, so an end callback that still arrives does not start
                // the blink again.
                statusRun = false;
                imGameStart.clearAnimation();
                // The sound starts before the belt screen opens and keeps playing, since the
                // player belongs to this activity.
                insertBelt();
                goTo();
            }
        });
        btnSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusSound = false;
                selectTo = 0;
                goTo();
            }
        });
        btnShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShare();
            }
        });
        btnRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusSound = false;
                selectTo = 1;
                goTo();
            }
        });
        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusSound = false;
                selectTo = 2;
                goTo();
            }
        });

        /* setup google analytics */
        GoogleAnalyticsRequest.setRequestAnalytics(this, "OOO Home");
        FireBaseAnalytics.setRequestAnalytics(this, "OOO Home");
        Log.i("Check Token","_"+ FirebaseInstanceId.getInstance().getToken());
        // Runs on each creation of the activity, so every creation shows a new progress dialog and
        // sends a new request.
        checkUpdated();
    }

    private void goTo(){
        if (selectTo == 0) {
            Intent in = new Intent(getApplicationContext(), SupportActivity.class);
            startActivity(in);
        } else if (selectTo == 1) {
            Intent in = new Intent(getApplicationContext(), RingtoneActivity.class);
            startActivity(in);
        } else if (selectTo == 2) {
            buildTabChrome();
        } else {
            Intent in = new Intent(getApplicationContext(), OooHenshinBeltActivity.class);
            startActivity(in);
        }
        // The slide transition is applied after every branch, including the custom tab launch.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    private void buildTabChrome() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        Bitmap iconBack = BitmapFactory.decodeResource(getResources(), R.drawable.ic_back_b);
        builder.setCloseButtonIcon(iconBack);
        builder.setShowTitle(true);
        builder.setToolbarColor(getResources().getColor(R.color.bg_layout));
        Bitmap iconShare = BitmapFactory.decodeResource(getResources(), R.drawable.ic_menu_share_b);
        Intent shareIntent = new Intent(getApplicationContext(), ShareBroadcastReceiver.class);
        // Request code 0 with no flags, so each launch gets a PendingIntent matching the same
        // broadcast intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, shareIntent, 0);
        builder.setActionButton(iconShare, "Share", pendingIntent);
        CustomTabsIntent customTabsIntent = builder.build();
        // The page to open comes from a string resource, not from code.
        customTabsIntent.launchUrl(HomeActivity.this, Uri.parse(getResources().getString(R.string.video_streaming)));
    }

    private void goToShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Check out ~ Kamen Rider OOO Henshin Belt ~  in http://studio.example");
        share.putExtra(Intent.EXTRA_SUBJECT, "OOO Henshin Belt");
        startActivity(Intent.createChooser(share, "Share using"));
    }

    private void clearSound() {
        // Stopped, released, then set to null, so later calls here and in onDestroy find nothing
        // to release.
        if (mpSplash != null) {
            mpSplash.stop();
            mpSplash.release();
            mpSplash = null;
        }
    }

    private void insertBelt(){
        // The player this replaces (the idle one from start-up, or the last Start's) is given back.
        if (mpSplash != null) {
            mpSplash.release();
        }
        mpSplash = new MediaPlayer();
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.e_belt_insert);
        // Any failure in loading or starting is swallowed; the click still opens the belt screen,
        // just without sound.
        try {
            mpSplash.setDataSource(getApplicationContext(), uri);
            mpSplash.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mpSplash.prepare();
            mpSplash.start();
        } catch (Exception e) {
        }
    }
    private void checkUpdated() {
        // The dialog is indeterminate and cancelable; cancelling it cancels queued requests tagged
        // with this activity.
        progress = ProgressDialog.show(HomeActivity.this, "", "Checking Update ...", true, true);
        progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppController.getInstance().cancelPendingRequests(HomeActivity.this);
            }
        });
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // getString throws JSONException when a key is missing, and the catch below
                    // only logs and dismisses, so a response without pesan shows no dialog.
                    status = obj.getString("status");
                    pesan = obj.getString("pesan");
                    // id_version and download are read only for status "1", and dialogUpdated runs
                    // before the progress dialog is dismissed.
                    if (status.equals("1")) {
                        id_version = obj.getString("id_version");
                        download = obj.getString("download");
                        dialogUpdated();

                    }
                    Log.i("Log ini", "" + obj.toString());
                    progress.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progress.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("volley error", "Error aye: " + error.getMessage());
                // On a network or server error the check is dropped with only a log line; nothing
                // is retried.
                progress.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as a form-encoded body, which matches the Content-Type header set in
                // getHeaders.
                Map<String, String> prams = new HashMap<String, String>();
                prams.put("name_package", getApplicationContext().getPackageName());
                return prams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<String, String>();
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }
        };
        // Tagged with this screen, so that cancelling the progress dialog cancels the request.
        stringRequest.setTag(HomeActivity.this);
        // Tagged with this activity before it is added, so cancelPendingRequests above can find
        // it.
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only if clearSound has not already set the field to null.
        if (mpSplash != null) {
            mpSplash.release();
        }
    }

    private void dialogUpdated() {
        int verCode = 0;
        try {
            // If the lookup fails, verCode stays 0, so any positive server version shows the
            // dialog.
            verCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With versionCode 12 installed, id_version "13" shows the dialog, while "12" or "11"
        // shows nothing.
        if (verCode < Integer.parseInt(id_version)) {
            new AlertDialog.Builder(HomeActivity.this).setTitle("New Update Available !").setMessage(pesan).setPositiveButton("Download", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The download string is opened by whatever app handles ACTION_VIEW for that
                    // URI.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(download));
                    startActivity(i);
                }
            }).show();
        }

    }
}
