/*
 * Robolectric tests of HomeActivity. A JDK HttpServer on the loopback address answers the app's
 * update check with a fixed JSON reply and records the posted body. Each test points
 * DataGlobal.URL_SERVER at that server, opens Home, and waits until the "Checking Update" progress
 * dialog closes. It then checks the dialog shown or the intents and sounds that buttons produce.
 * @After stops whichever server is current.
 */
package velraria.henshinbelt.krooo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import velraria.henshinbelt.krooo.utils.DataGlobal;

public class HomeActivityTest extends ScreenTestBase {

    private HttpServer server;
    /**
     * The handler runs on the server's thread, and the AtomicReference makes the posted body
     * visible to the test thread.
     */
    private final AtomicReference<String> posted = new AtomicReference<>();

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves reply to the update check on 127.0.0.1 and points the app's server setting there. */
    private void serve(String reply) throws Exception {
        // Port 0 lets the OS pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app-android/checkapp", exchange -> {
            // The request body is read in full and kept, so a test can check that the package name
            // was posted.
            posted.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as Content-Length before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // URL_SERVER is static, so each call re-points every later request at the current port.
        DataGlobal.URL_SERVER = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Opens Home and runs the main looper until the update check has answered. */
    private HomeActivity openHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The check must already be running right after setup.
        assertTrue(home.progress.isShowing());
        // Each round sleeps 25 ms of real time so the server and network threads can work, then
        // runs 25 ms of main-looper time so the reply is delivered. The 200 rounds cap the wait at
        // about 5 s.
        for (int i = 0; i < 200 && home.progress.isShowing(); i++) {
            Thread.sleep(25);
            idle(25);
        }
        assertFalse("Checking Update ... is dismissed", home.progress.isShowing());
        return home;
    }

    private static void assertNoUpdateDialog(HomeActivity home) {
        // If no update dialog appeared, the newest dialog is still the progress dialog.
        assertSame(home.progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerVersionOffersItsDownload() throws Exception {
        // The test expects id_version 6 to count as newer than the installed version.
        serve("{\"status\":\"1\",\"pesan\":\"More sounds\",\"id_version\":\"6\",\"download\":\"http://studio.example/get\"}");
        HomeActivity home = openHome();

        // The posted form body must start with the package name field.
        assertTrue(posted.get(), posted.get().startsWith("name_package=velraria.henshinbelt.krooo"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New Update Available !", shadowOf(dialog).getTitle());
        assertEquals("More sounds", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://studio.example/get"), view.getData());
    }

    @Test
    public void theInstalledVersionABadReplyOrNoServerOnlyDismissTheCheck() throws Exception {
        // id_version 5 is expected to match the installed version, so no dialog appears.
        serve("{\"status\":\"1\",\"pesan\":\"Same\",\"id_version\":\"5\",\"download\":\"http://studio.example/get\"}");
        assertNoUpdateDialog(openHome());
        // The old server is stopped before serve replaces the field with a new one.
        server.stop(0);

        // A reply missing pesan, id_version and download must also end quietly.
        serve("{\"status\":\"1\"}");
        assertNoUpdateDialog(openHome());
        server.stop(0);

        // This reuses the port of the server just stopped, so the connection is refused.
        DataGlobal.URL_SERVER = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        assertNoUpdateDialog(openHome());
    }

    @Test
    public void cancellingTheCheckGoesToTheAppController() throws Exception {
        serve("{}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // cancel, unlike dismiss, runs the dialog's cancel path. The test only checks that the
        // dialog closes.
        home.progress.cancel();
        idle(50);
        assertFalse(home.progress.isShowing());
    }

    @Test
    public void startPlaysTheBeltInsertSoundAndOpensTheBelt() throws Exception {
        serve("{}");
        HomeActivity home = openHome();
        // The start image carries an animation before the tap, and the tap clears it.
        assertNotNull("the start image blinks", home.imGameStart.getAnimation());
        home.findViewById(R.id.rl_game_start).performClick();
        assertNull(home.imGameStart.getAnimation());
        // sound, from ScreenTestBase, gives the data source the player is expected to hold for
        // that raw id.
        assertEquals(sound(R.raw.e_belt_insert), shadowOf(home.mpSplash).getDataSource());
        assertTrue(home.mpSplash.isPlaying());
        assertEquals(OooHenshinBeltActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonsOpenSupportRingtoneShareAndTheTutorialTab() throws Exception {
        serve("{}");
        HomeActivity home = openHome();
        home.findViewById(R.id.rl_support).performClick();
        assertEquals(SupportActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.rl_ringtone).performClick();
        assertEquals(RingtoneActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.rl_shared).performClick();
        assertSharesText(shadowOf(home).getNextStartedActivity(), "Check out ~ Kamen Rider OOO Henshin Belt ~  in http://studio.example");

        home.findViewById(R.id.rl_youtube).performClick();
        CustomTabsTest.assertTabWithShareAction(shadowOf(home).getNextStartedActivity(), home.getString(R.string.video_streaming));
    }

    @Test
    public void backStartsExitActivityWhichClosesTheApp() throws Exception {
        serve("{}");
        HomeActivity home = openHome();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // The flag is tested with a mask because other flags may be set too.
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // ExitActivity calls finish in onCreate, so create alone leaves it finishing.
        assertTrue(Robolectric.buildActivity(ExitActivity.class, exit).create().get().isFinishing());
    }
}
