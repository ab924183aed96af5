/*
 * Robolectric tests of the object that e.a builds from a config, a skip button, a playing
 * MediaPlayer, a default duration, a minimum duration and URLs. Setup registers a 3000 ms duration
 * for VIDEO with both the shadow metadata retriever and the shadow player, then starts the player.
 * timer installs a callback that counts into skips and starts the result. Each test reads back the
 * values SkipButton recorded, the button's text and state, and the callback count.
 */
package com.purplebrain.adbuddiz.sdk.i.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static velraria.henshinbelt.krooo.ScreenTestBase.idle;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

import com.purplebrain.adbuddiz.sdk.f.a.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The skip countdown of a video ad (e), made by e.a(...) as the SDK's player makes it. */
@RunWith(RobolectricTestRunner.class)
public class VideoSkipTimerTest {

    private static final String VIDEO = "http://ads.example/video.mp4";

    /** The skip button, keeping what it was told. */
    static class SkipButton extends com.purplebrain.adbuddiz.sdk.d.a {
        /**
         * Every value passed to a(boolean) is stored in call order, after super has applied it.
         */
        final List<Boolean> enabled = new ArrayList<>();
        /**
         * Null entries are kept too, because the tests expect the last value to be null.
         */
        final List<Integer> seconds = new ArrayList<>();

        SkipButton(Context context) {
            super(context);
        }

        @Override
        public void a(boolean on) {
            super.a(on);
            enabled.add(on);
        }

        @Override
        public void a(Integer secondsLeft) {
            super.a(secondsLeft);
            seconds.add(secondsLeft);
        }
    }

    private SkipButton button;
    private MediaPlayer player;
    private int skips;

    @Before
    public void playVideo() throws Exception {
        // Both shadows get the duration. The retriever takes it as METADATA_KEY_DURATION, and the
        // player takes it through MediaInfo(3000, 0), which is a 3000 ms duration with no
        // preparation delay.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(VIDEO, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(3000, 0));
        button = new SkipButton(RuntimeEnvironment.getApplication());
        player = new MediaPlayer();
        player.setDataSource(VIDEO);
        player.prepare();
        player.start();
    }

    private e timer(a config, long defaultDuration, int minimumDuration, String... urls) {
        e timer = e.a(config, button, player, defaultDuration, minimumDuration, urls);
        if (timer != null) {
            // Only a non-null result gets the counting callback and is started. A null is returned
            // unchanged so tests can assert on it.
            timer.a = () -> skips++;
            timer.start();
        }
        return timer;
    }

    @Test
    public void showsWholeSecondsLeftThenEnablesSkippingOnce() {
        // With 3000 ms the first recorded value is expected to be 3, and the button must start
        // disabled.
        timer(new a(), 3000, 1000, VIDEO);
        assertEquals(Integer.valueOf(3), button.seconds.get(0));
        assertFalse(button.isEnabled());

        // After 1200 ms, 1800 ms remain, and the test expects the text to read 2.
        idle(1200);
        assertEquals("2", button.getText().toString());
        // This brings the total to 3700 ms, past the 3000 ms video.
        idle(2500);

        // The test expects one false and then exactly one true, a null as the final value, and a
        // single callback.
        assertEquals(List.of(false, true), button.enabled);
        assertNull(button.seconds.get(button.seconds.size() - 1));
        assertEquals(1, skips);
    }

    @Test
    public void noDurationOrOneBelowTheMinimumGivesNoTimer() {
        // Three cases are expected to give null: a URL with no registered duration, a null URL,
        // and a 5000 ms minimum above the 3000 ms duration.
        assertNull(timer(new a(), 3000, 1000, "http://ads.example/unknown.mp4"));
        assertNull(timer(new a(), 3000, 1000, (String) null));
        assertNull(timer(new a(), 3000, 5000, VIDEO));
    }

    @Test
    public void withConfigBAndStatsVTheButtonStaysDisabled() {
        a config = new a();
        config.b = true;
        // The finally block resets v to null, so later tests see it unset.
        com.purplebrain.adbuddiz.sdk.e.b.a().b().v = 1L;
        try {
            timer(config, 3000, 1000, VIDEO);
            idle(3700);
            // In this setup the button is never enabled, yet the callback still runs once.
            assertEquals(List.of(false), button.enabled);
            assertEquals(1, skips);
        } finally {
            com.purplebrain.adbuddiz.sdk.e.b.a().b().v = null;
        }
    }
}
