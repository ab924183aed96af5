/*
 * Tests the Custom Tab intents the app starts, covering the action, the page URI and the Share
 * action button, and checks what ShareBroadcastReceiver does with a page address.
 * assertTabWithShareAction is static so HomeActivityTest can check the tutorial button's tab with
 * it.
 */
package velraria.henshinbelt.krooo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPendingIntent;

import velraria.henshinbelt.krooo.utils.ShareBroadcastReceiver;

public class CustomTabsTest extends ScreenTestBase {

    /** A Custom Tab on url whose Share action broadcasts to ShareBroadcastReceiver. */
    static void assertTabWithShareAction(Intent tab, String url) {
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse(url), tab.getData());
        // The action button travels as a Bundle extra. If it is missing, the lookups below throw
        // and the test fails.
        Bundle action = tab.getBundleExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE);
        assertEquals("Share", action.getString(CustomTabsIntent.KEY_DESCRIPTION));
        PendingIntent pending = action.getParcelable(CustomTabsIntent.KEY_PENDING_INTENT);
        ShadowPendingIntent shadow = shadowOf(pending);
        // The PendingIntent has to be a broadcast aimed at the receiver's class by component.
        assertEquals(true, shadow.isBroadcastIntent());
        assertEquals(ShareBroadcastReceiver.class.getName(), shadow.getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void videoStreamingOpensItsPageInATab() {
        // setup runs create, start and resume. The test expects the tab to be launched during
        // that, so it is the next started activity.
        VideoStreamingActivity video = Robolectric.buildActivity(VideoStreamingActivity.class).setup().get();
        assertTabWithShareAction(shadowOf(video).getNextStartedActivity(), "http://acefile.co/player/6170/");
    }

    @Test
    public void theShareActionSharesThePageAddress() {
        // Builds the same broadcast the browser sends: an explicit intent to the receiver, with
        // the page as its data.
        Intent fromBrowser = new Intent(app(), ShareBroadcastReceiver.class).setData(Uri.parse("http://acefile.co/player/6170/"));
        new ShareBroadcastReceiver().onReceive(app(), fromBrowser);

        // The receiver starts the chooser from the context it is given, so the started activity is
        // looked up on the application.
        assertSharesText(shadowOf(app()).getNextStartedActivity(), "http://acefile.co/player/6170/");
    }
}
