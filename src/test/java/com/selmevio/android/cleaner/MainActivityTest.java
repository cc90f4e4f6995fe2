package com.selmevio.android.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.MediaDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private MediaDatabase database;

    @Before
    public void startWithRows() {
        database = new MediaDatabase(RuntimeEnvironment.getApplication());
        junk("/media/a_meme.jpg", 1000, "meme");
        junk("/media/b_quote.jpg", 1000, "quotes");
        junk("/media/c_wish.jpg", 1048, "wishes");
        junk("/media/d_logo.jpg", 1000, "logos");
        database.insertMedia("", "/media/e_photo.jpg", 0, 5000, 3);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gridsAndJunkFollowTheDatabaseOnEachJunkBroadcast() {
        assertEquals(2, grid(R.id.screenshots));
        assertEquals(2, grid(R.id.quotes_and_wishes));
        assertEquals("4", text(R.id.size_number));
        assertEquals("Review & Delete [ 4 KB ]", text(R.id.delete_whatsapp_junk));

        junk("/media/f_prayer.jpg", 2048, "religious");
        junk("/media/g_meme.jpg", 2048, "meme");
        send(new Intent("scanning_media_found_junk"));

        assertEquals(3, grid(R.id.screenshots));
        assertEquals(3, grid(R.id.quotes_and_wishes));
        assertEquals("6", text(R.id.size_number));
        assertEquals("Review & Delete [ 8 KB ]", text(R.id.delete_whatsapp_junk));
    }

    @Test
    public void statusAndBigFilesFollowScanBroadcasts() {
        send(new Intent("scanning_media").putExtra("arg1", 3).putExtra("arg2", 10));
        assertEquals("Scanning 3/10 files", text(R.id.scanning_stats));
        send(new Intent("stopped_scanning_reach_limit"));
        assertEquals("Scanning will continue after you clear the clutter.", text(R.id.scanning_stats));

        assertEquals("Review & Delete [ 0 B ]", text(R.id.delete_big_files));
        database.insertMedia("", "/movies/big.mp4", 0, 30_000_001L, 4);
        send(new Intent("scanning_media_found_big_file"));
        assertEquals("Review & Delete [ 29 MB ]", text(R.id.delete_big_files));
    }

    @Test
    public void cacheCleanEmptiesTheCacheDir() throws Exception {
        File folder = new File(activity.getCacheDir(), "thumbs");
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "a.png").createNewFile());
        assertTrue(new File(activity.getCacheDir(), "b.tmp").createNewFile());

        activity.findViewById(R.id.clean_cache).performClick();

        assertFalse(folder.exists());
        assertFalse(new File(activity.getCacheDir(), "b.tmp").exists());
        assertEquals("Cache Cleaned", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tempFolderIsComingSoon() {
        activity.findViewById(R.id.clean_temp_folder).performClick();
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deepCleanTextExplainsDeepClean() {
        activity.findViewById(R.id.deep_clean_info).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("What is Deep Clean?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Most of the app"));
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void deepCleanWithoutTheServiceOpensAccessibilitySettings() {
        activity.findViewById(R.id.activate_deep_cleaner).performClick();
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("Turn on Accessibility for Deep Clean", ShadowToast.getTextOfLatestToast());
    }

    private void junk(String path, long size, String tag) {
        database.insertMedia("", path, 0, size, 3);
        database.markAsJunk(path, tag);
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int grid(int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
