/*
 * Robolectric tests of the belt screen. A coin button opens the list gv, and tapping a row inserts
 * that coin with a sound. Three coins light the belt, enable scanning and loop a waiting sound. A
 * scan disables the coin buttons, shows emblems and plays sounds in timed steps, then enables
 * every button again. The tests also cover set picks from the logo list, lifecycle cleanup,
 * crash-handler chaining, finishAll, back, share and ringtone. Timing is driven by idle, which
 * advances the main looper by the given milliseconds.
 */
package velraria.henshinbelt.krooo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import velraria.henshinbelt.krooo.utils.DataCollection;

public class OooHenshinBeltActivityTest extends ScreenTestBase {

    private OooHenshinBeltActivity belt;

    @Before
    public void openBelt() {
        belt = Robolectric.buildActivity(OooHenshinBeltActivity.class).setup().get();
    }

    /**
     * Opens the list for that button, taps the row without a long press, then runs 450 ms of
     * looper time before the next step.
     */
    private void pick(int button, int position) {
        belt.findViewById(button).performClick();
        touchRow(belt.gv, position, false);
        idle(450);
    }

    /**
     * Coins go in head, body, leg order, using 0-based row indexes of each list.
     */
    private void insertThree(int head, int body, int leg) {
        pick(R.id.btn_coin_head, head);
        pick(R.id.btn_coin_body, body);
        pick(R.id.btn_coin_leg, leg);
    }

    private static int shown(ImageView view) {
        // Compares by the resource id the drawable was created from, not by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapOnTheThirdHeadCoinInsertsSai() {
        belt.findViewById(R.id.btn_coin_head).performClick();
        assertEquals(View.VISIBLE, belt.gv.getVisibility());
        // The head list is expected to have 5 rows.
        assertEquals(5, belt.gv.getAdapter().getItemCount());

        touchRow(belt.gv, 2, false);

        assertEquals(View.GONE, belt.gv.getVisibility());
        // selectChead stores the 0-based row, so the third row is 2.
        assertEquals(2, belt.selectChead);
        assertEquals(View.VISIBLE, belt.imCoHead.getVisibility());
        assertEquals(R.drawable.ch_sai_n, shown(belt.imCoHead));
        assertEquals(sound(R.raw.e_insert_coin), shadowOf(belt.mpSound).getDataSource());
        belt.findViewById(R.id.btn_coin_head).performClick();
        // Opening the list a second time must not add a second MarginDecoration.
        assertEquals("a second opening adds no spacing", 1, belt.gv.getItemDecorationCount());
        // The player is kept now, because mpSound may point to a new player later.
        MediaPlayer insert = belt.mpSound;
        idle(1000);
        // After 1000 ms, the finished insert sound's player must be released, reaching END.
        assertEquals("a finished sound gives its player back", ShadowMediaPlayer.State.END, shadowOf(insert).getState());
    }

    @Test
    public void threeCoinsLightTheBeltEnableScanAndLoopTheWaitingSound() {
        // Head row 4, body row 1 and leg row 0 are the taka, tora and batta coins of the scan
        // test.
        insertThree(4, 1, 0);

        assertEquals(R.drawable.belt_coin_24, shown(belt.imBelt));
        assertEquals(R.drawable.ch_taka_24, shown(belt.imCoHead));
        assertTrue(belt.btnScaning.isEnabled());
        assertEquals(sound(R.raw.e_wait_henshin), shadowOf(belt.mpSound).getDataSource());
        // 1500 ms later the waiting sound is still playing, which shows it loops.
        idle(1500);
        assertTrue("the waiting sound loops", belt.mpSound.isPlaying());
    }

    @Test
    public void scanOfTakaToraBattaShowsTheTatobaEmblemsThenEnablesEveryButton() {
        insertThree(4, 1, 0);
        belt.btnScaning.performClick();
        // While scanning, the coin buttons are disabled.
        assertFalse(belt.btnChead.isEnabled());
        assertEquals(sound(R.raw.e_scan_henshin), shadowOf(belt.mpSound).getDataSource());

        // After 2000 ms, the three emblems and the head coin's sound are expected.
        idle(2000);
        assertEquals(R.drawable.sim_h_taka_tatoba, shown(belt.imLgHead));
        assertEquals(R.drawable.sim_b_tora_tatoba, shown(belt.imLgBody));
        assertEquals(R.drawable.sim_r_batta_tatoba, shown(belt.imLgLeg));
        assertEquals(sound(R.raw.c_h_taka), shadowOf(belt.mpSound).getDataSource());
        // At 4250 ms in total, the last emblem is visible, the set's henshin sound plays and scan
        // is still disabled.
        idle(2250);
        assertEquals(View.VISIBLE, belt.imLgLeg.getVisibility());
        assertEquals(sound(R.raw.henshin_tatoba), shadowOf(belt.mpSound).getDataSource());
        assertFalse(belt.btnScaning.isEnabled());

        // At 5350 ms in total, every button is enabled and the emblems are hidden again.
        idle(1100);
        for (View button : new View[]{belt.btnChead, belt.btnCbody, belt.btnCleg, belt.btnLhenshin, belt.btnScaning}) {
            assertTrue(button.isEnabled());
        }
        assertEquals(View.GONE, belt.imLgHead.getVisibility());
    }

    @Test
    public void scanOfTheTatobaSetLightsTheColoursOfItsCoins() {
        // Row 0 of the logo list is the tatoba set. The 1300 ms wait lets its coins go in before
        // the scan.
        pick(R.id.btn_logo_henshin, 0);
        idle(1300);
        belt.btnScaning.performClick();
        // Each line image takes the colour of the coin in that slot.
        assertEquals(R.drawable.lin_red_1, shown(belt.imLiHead));
        assertEquals(R.drawable.lin_yellow_2, shown(belt.imLiBody));
        assertEquals(R.drawable.lin_green_3, shown(belt.imLiLeg));
    }

    @Test
    public void destroyMidScanReleasesThePlayerAndDropsWhatIsPending() {
        // The controller is kept so the test can drive the lifecycle.
        ActivityController<OooHenshinBeltActivity> screen = Robolectric.buildActivity(OooHenshinBeltActivity.class).setup();
        belt = screen.get();
        insertThree(4, 1, 0);
        belt.btnScaning.performClick();
        idle(500);
        MediaPlayer scanning = belt.mpSound;
        // The screen is taken through pause, stop and destroy in lifecycle order, and the scanning
        // player must end up released.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(scanning).getState());
        // 20 s of looper time passes, yet no interstitial appears, so work posted before destroy
        // must not run afterwards.
        idle(20000);
        assertNull("no ad after the screen is gone", belt.interstitial);
    }

    @Test
    public void anUncaughtExceptionGoesOnOnceToTheHandlerThatEndsTheProcess() {
        // The default handler is JVM-wide, so it is saved here and restored in finally.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> ended = new ArrayList<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> ended.add(ex));
            // Two screens are created. A crash must still reach the earlier handler exactly once,
            // not once per screen.
            Robolectric.buildActivity(OooHenshinBeltActivity.class).setup();
            Robolectric.buildActivity(OooHenshinBeltActivity.class).setup();
            RuntimeException crash = new RuntimeException("a crash on the main thread");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), ended);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void scanOfAMixThatNamesNoSetShowsPlainEmblemsAndEndHenshin() {
        // Logo row 13 and then singles 4, 2, 0 make a mix that names no set. The scan is expected
        // to show plain emblems and end with end_henshin.
        pick(R.id.btn_logo_henshin, 13);
        idle(1300);
        insertThree(4, 2, 0);
        belt.btnScaning.performClick();
        idle(2000);
        assertEquals(R.drawable.sim_h_taka, shown(belt.imLgHead));
        assertEquals(R.drawable.sim_b_gorilla, shown(belt.imLgBody));
        assertEquals(R.drawable.sim_r_batta, shown(belt.imLgLeg));
        idle(2250);
        assertEquals(sound(R.raw.end_henshin), shadowOf(belt.mpSound).getDataSource());
    }

    @Test
    public void aFullSetFromTheListPutsItsCoinsInAndEnablesScan() {
        // Three singles are inserted first, so a waiting sound is playing before the set is
        // picked.
        insertThree(0, 2, 3);
        MediaPlayer waiting = belt.mpSound;
        belt.findViewById(R.id.btn_logo_henshin).performClick();
        // The logo list has 15 sets.
        assertEquals(15, belt.gv.getAdapter().getItemCount());
        touchRow(belt.gv, 2, false);
        // 450 + 1250 + 100 gives 1800 ms for the set's coins to go in.
        idle(450 + 1250 + 100);

        assertTrue(belt.btnScaning.isEnabled());
        // The coin images must match the DataCollection arrays at the picked row, 2.
        assertEquals(DataCollection.insertFullCH24[2], shown(belt.imCoHead));
        assertEquals(DataCollection.insertFullCB24[2], shown(belt.imCoBody));
        assertEquals(DataCollection.insertFullCL24[2], shown(belt.imCoLeg));
        assertEquals(R.drawable.belt_coin_24, shown(belt.imBelt));
        assertFalse("the singles' waiting sound stops", waiting.isPlaying());
    }

    @Test
    public void backWhileAListIsOpenOnlyHidesTheList() {
        belt.findViewById(R.id.btn_coin_leg).performClick();
        // The first back only hides the open list. The second back finishes the screen.
        belt.onBackPressed();
        assertEquals(View.GONE, belt.gv.getVisibility());
        assertFalse(belt.isFinishing());
        belt.onBackPressed();
        assertTrue(belt.isFinishing());
    }

    @Test
    public void finishAllFinishesEveryOpenBeltScreen() {
        ActivityController<OooHenshinBeltActivity> second = Robolectric.buildActivity(OooHenshinBeltActivity.class).setup();
        // finishAll is static and must finish every belt screen created, including ones not in
        // front.
        OooHenshinBeltActivity.finishAll();
        assertTrue(belt.isFinishing());
        assertTrue(second.get().isFinishing());
    }

    @Test
    public void shareAndRingtoneButtons() {
        belt.findViewById(R.id.rl_shared).performClick();
        assertSharesText(shadowOf(belt).getNextStartedActivity(), "Check out ~ Kamen Rider OOO Henshin Belt ~  in http://studio.example");

        belt.findViewById(R.id.rl_ringtone).performClick();
        assertEquals(RingtoneActivity.class.getName(), shadowOf(belt).getNextStartedActivity().getComponent().getClassName());
    }
}
