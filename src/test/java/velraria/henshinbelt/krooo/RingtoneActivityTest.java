/*
 * Robolectric tests of the ringtone screen. Its list has 67 rows, a tap previews a sound, and a
 * long press leads to setting that sound as the ringtone. LegacyMediaProvider takes the MediaStore
 * insert and keeps its values so they can be checked. The tests walk the permission and
 * write-settings branches, the copied file, the provider row, the system setting and the toasts.
 * They also cover the timed interstitial and back.
 */
package velraria.henshinbelt.krooo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import velraria.henshinbelt.krooo.utils.DataCollection;
import velraria.henshinbelt.krooo.utils.DataGlobal;

public class RingtoneActivityTest extends ScreenTestBase {

    /**
     * The storage permission is expected to be requested alone, with request code 1.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private RingtoneActivity ringtone;

    @Before
    public void openRingtones() {
        // statusAds is static and is set before setup, so the screen sees it when it is created.
        DataGlobal.statusAds = true;
        ringtone = Robolectric.buildActivity(RingtoneActivity.class).setup().get();
    }

    @Test
    public void listsAll67SoundsAndATapPlaysThatRowsSound() {
        assertEquals(67, ringtone.gv.getAdapter().getItemCount());
        // 50 ms of looper time lets the RecyclerView lay out its rows before getChildAt.
        idle(50);
        TextView firstName = ringtone.gv.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("Gorilla", firstName.getText().toString());

        touchRow(ringtone.gv, 3, false);

        // Row 3 must play soundRingtone[3].
        assertEquals(sound(DataCollection.soundRingtone[3]), shadowOf(ringtone.mpRingtone).getDataSource());
        assertTrue(ringtone.mpRingtone.isPlaying());
    }

    /**
     * The media provider as a device shows it to a legacy-storage app (target SDK 28): it keeps the
     * file path of each row, which the host's scoped-storage one refuses.
     */
    public static class LegacyMediaProvider extends ContentProvider {
        /**
         * The list is static and outlives each test, so tests clear it before use.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned id is the row count, so the first insert gets /1, which the RINGTONE
            // setting is later expected to hold.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mp3";
        }

        /**
         * Only insert is exercised. The other operations return null or 0.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void longPressAsksForStorageThenYesCopiesTheSoundAndMakesItTheRingtone() throws Exception {
        LegacyMediaProvider.rows.clear();
        // Registering under MediaStore.AUTHORITY routes the app's MediaStore calls to this
        // provider.
        Robolectric.setupContentProvider(LegacyMediaProvider.class, MediaStore.AUTHORITY);
        touchRow(ringtone.gv, 2, true);
        // Robolectric records the request but never answers it, so the test calls
        // onRequestPermissionsResult itself.
        assertEquals(1, shadowOf(ringtone).getLastRequestedPermission().requestCode);
        assertArrayEquals(STORAGE, shadowOf(ringtone).getLastRequestedPermission().requestedPermissions);

        // The grant is made first, so the app's own permission check passes after the result.
        shadowOf(app()).grantPermissions(STORAGE);
        ringtone.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to set ringtone ?", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);

        int raw = DataCollection.soundRingtone[2];
        // The copy is expected under external storage, named after the raw id with .mp3.
        File copy = new File(Environment.getExternalStorageDirectory(), "Kamen Rider Audio/OOO Henshin Belt/" + raw + ".mp3");
        // The copy must match the raw resource byte for byte.
        try (InputStream original = app().getResources().openRawResource(raw)) {
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        ContentValues row = LegacyMediaProvider.rows.get(0);
        assertEquals(copy.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("Kame", row.getAsString(MediaStore.MediaColumns.TITLE));
        assertEquals("OOO Henshin Belt", row.getAsString(MediaStore.Audio.Media.ARTIST));
        assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        // The setting must be the content URI for the file's path plus the id 1 that insert
        // returned.
        assertEquals(MediaStore.Audio.Media.getContentUriForPath(copy.getAbsolutePath()) + "/1",
                Settings.System.getString(app().getContentResolver(), Settings.System.RINGTONE));
        assertEquals("Success set ringtone.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yesSetsNothingWithoutTheWriteSettingsGrantOrWhenTheSoundWillNotOpen() {
        LegacyMediaProvider.rows.clear();
        Robolectric.setupContentProvider(LegacyMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(app()).grantPermissions(STORAGE);
        AppOpsManager appOps = app().getSystemService(AppOpsManager.class);
        // With write-settings denied, Yes must send the user to ACTION_MANAGE_WRITE_SETTINGS for
        // this package instead of setting anything.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
        touchRow(ringtone.gv, 2, true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        Intent ask = shadowOf(ringtone).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.getAction());
        assertEquals("package:" + app().getPackageName(), ask.getDataString());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        int sound = DataCollection.soundRingtone[2];
        // soundRingtone is a static array shared by every test, so finally puts the real id back.
        DataCollection.soundRingtone[2] = 0x7f0bffff; // no such raw sound
        try {
            touchRow(ringtone.gv, 2, true);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(50);
        } finally {
            DataCollection.soundRingtone[2] = sound;
        }
        // Neither attempt may insert a provider row or show a toast.
        assertTrue(LegacyMediaProvider.rows.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGrantedPermissionAsksAtOnceADeniedOneSaysSo() {
        // A denial shows a toast and no confirm dialog.
        ringtone.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(app()).grantPermissions(STORAGE);
        touchRow(ringtone.gv, 0, true);
        // When storage is already granted, a long press asks for nothing and opens the confirm
        // dialog directly.
        assertNull(shadowOf(ringtone).getLastRequestedPermission());
        assertEquals("Are you sure to set ringtone ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void afterItsAdDelayTheScreenFallsBackToAnInterstitial() {
        // The interstitial must appear between 34.9 s and 35.1 s after opening.
        idle(34900);
        assertNull(ringtone.interstitial);
        idle(200);
        assertNotNull(ringtone.interstitial);
        // It is expected to use the ad_unit_id_native string.
        assertEquals(ringtone.getString(R.string.ad_unit_id_native), ringtone.interstitial.getAdUnitId());
    }

    @Test
    public void backStopsThePreviewAndCancelsThePendingAds() {
        touchRow(ringtone.gv, 1, false);
        MediaPlayer preview = ringtone.mpRingtone;
        // statusAds is cleared before back. The test then checks that nothing appears even after
        // 36 s, past the 35 s delay.
        DataGlobal.statusAds = false;

        ringtone.onBackPressed();

        assertFalse(preview.isPlaying());
        // Back must stop the preview and drop the player reference.
        assertNull(ringtone.mpRingtone);
        assertTrue(ringtone.isFinishing());
        idle(36000);
        assertNull(ringtone.interstitial);
    }
}
