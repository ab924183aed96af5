package velraria.henshinbelt.krooo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.customtabs.CustomTabsService;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part for the screen tests: frames run only as the clock advances, every sound lasts
 * a second, and no browser offers a Custom Tabs service.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    @Before
    public void setUpHost() {
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(app()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets millis pass on the main looper in steps of 10 ms, so that what a task posts runs in time. */
    public static void idle(long millis) {
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, millis - step)));
        }
    }

    static DataSource sound(int rawId) {
        return DataSource.toDataSource(app(), android.net.Uri.parse("android.resource://" + app().getPackageName() + "/" + rawId));
    }

    /** A chooser that shares text as plain text. */
    static void assertSharesText(Intent chooser, String text) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A finger on the row at position: lifted at once, or after a long press. */
    static void touchRow(RecyclerView list, int position, boolean longPress) {
        list.scrollToPosition(position);
        idle(50);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(longPress ? ViewConfiguration.getLongPressTimeout() + 100 : 50);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }
}
