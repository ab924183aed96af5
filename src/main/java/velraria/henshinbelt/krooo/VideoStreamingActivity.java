/*
 * Opens a fixed video page in a Custom Tab as soon as the screen is created. buildTabChrome binds
 * to the browser's Custom Tabs service and styles the tab with a back icon, the title and the
 * toolbar colour. It also adds a share action that sends a broadcast to ShareBroadcastReceiver.
 * When the connection arrives, the service is warmed up and a session pre-loads the same URL.
 * onDestroy unbinds that connection.
 */
package velraria.henshinbelt.krooo;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsCallback;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.MobileAds;

import velraria.henshinbelt.krooo.utils.FireBaseAnalytics;
import velraria.henshinbelt.krooo.utils.GoogleAnalyticsRequest;
import velraria.henshinbelt.krooo.utils.ShareBroadcastReceiver;

public class VideoStreamingActivity extends AppCompatActivity{
    WebView webView;
    RelativeLayout btnError;
    CustomTabsServiceConnection mConnection;
    CustomTabsClient mClient;
    CustomTabsSession mSession;
    Bundle bunSaved;
    ProgressBar pb;

    String link="http://onecloud.media/embed/4b05ac6634d26bf6-19fe0933c216c636";
    public String linkFile="";
    String url;

    Boolean webviewSuccess=true;
    String mimeType = "text/html";
    String encoding = "utf-8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        this.bunSaved=savedInstanceState;

        MobileAds.initialize(this, getResources().getString(R.string.admob_id));

        GoogleAnalyticsRequest.setRequestAnalytics(this,"OOO Video Streaming");
        FireBaseAnalytics.setRequestAnalytics(this,"OOO Video Streaming");

        buildTabChrome();

    }
    private void buildTabChrome(){

        // This is the address that is both pre-loaded and launched. It overwrites nothing else.
        this.url = "http://acefile.co/player/6170/";

        mConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                customTabsClient.warmup(0L);
                mClient = customTabsClient;
                mSession = mClient.newSession(new CustomTabsCallback());
                // newSession can return null, in which case there is only a log entry and no
                // pre-load hint.
                if (mSession == null) {
                    Log.i("Test Data ini", "bawah");
                }else {
                    // set data yang mau di lunch dan di kirim ke custom tab
                    mSession.mayLaunchUrl(Uri.parse(url), null, null);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.i("Test Data ini", "errrrroooorrr");
            }
        };
        // mulai binding ke service Custom Tab milik Chrome
        CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", mConnection);

        // The builder takes mSession as it stands at this moment, which depends on whether the
        // connection callback has already run.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(mSession);

        builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_back));
        builder.setShowTitle(true);
        builder.setToolbarColor(getResources().getColor(R.color.bg_layout));

        Bitmap iconShared = BitmapFactory.decodeResource(getResources(), R.drawable.ic_menu_share_w);
        Intent broadcastIntent = new Intent(getApplicationContext(), ShareBroadcastReceiver.class);
        // Request code 0 and flags 0, so tapping Share in the tab sends a broadcast to
        // ShareBroadcastReceiver with this plain intent.
        PendingIntent actionPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, broadcastIntent, 0);
        builder.setActionButton(iconShared, "Share", actionPendingIntent);

        CustomTabsIntent customTabsIntent = builder.build();

        // Menambahkan konten url pada saat diluncurkan di Tab Chrome
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mConnection);
    }
}
