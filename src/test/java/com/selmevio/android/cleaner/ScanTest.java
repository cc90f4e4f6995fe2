package com.selmevio.android.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analysis.CaffeMobileAnalyser;
import app.database.MediaDatabase;
import app.scan.FileScanTask;
import app.scan.JunkAnalysisTask;

import com.selmevio.android.cleaner.services.JunkAnalyserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The scan, from ScanningActivity through both services to the results screen, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private static final long BIG = 30_000_001L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final MediaDatabase database = new MediaDatabase(app);
    private final List<File> placed = new ArrayList<>();
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void listen() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter("scanning_media_found_junk");
        filter.addAction("stopped_scanning_reach_limit");
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
    }

    @After
    public void removePlacedFiles() {
        Host.stopServices();
        CaffeMobileAnalyser.instance = null;
        for (File file : placed) {
            // the file, then each folder above it that it leaves empty
            for (File gone = file; gone.getParentFile() != null; gone = gone.getParentFile()) {
                gone.delete();
            }
        }
    }

    @Test
    public void scanRecordsMessengerMediaAndBigFilesAndShowsTheJunk() throws Exception {
        String meme = place("WhatsApp/Media/WhatsApp Images/funny_meme.jpg", 2048);
        String quotes = place("Telegram/Telegram Images/daily_quotes.png", 1024);
        String wishes = place("WhatsApp Business/Media/birthday_wishes.jpg", 1024);
        String photo = place("Viber/media/family_photo.jpg", 4096);
        String movie = place("Movies/holiday.mp4", BIG);

        ScanningActivity scanning = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        Host.runUntil(() -> {
            JunkAnalyserService analyser = Host.service(JunkAnalyserService.class);
            return analyser != null && shadowOf(analyser).isStoppedBySelf() && database.getBigFileSize() == BIG;
        });
        assertEquals("3 meme 1", row(meme));
        assertEquals("3 quotes 1", row(quotes));
        assertEquals("3 wishes 1", row(wishes));
        assertEquals("3  0", row(photo));
        assertEquals("4  0", row(movie));
        assertEquals("3 Junk Files", ((TextView) scanning.findViewById(R.id.current_status)).getText().toString());

        Host.runUntil(scanning::isFinishing);
        MainActivity results = Robolectric.buildActivity(MainActivity.class,
                shadowOf(scanning).getNextStartedActivity()).setup().get();
        assertEquals(2, ((RecyclerView) results.findViewById(R.id.screenshots)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) results.findViewById(R.id.quotes_and_wishes)).getAdapter().getItemCount());
        assertEquals("3", ((TextView) results.findViewById(R.id.size_number)).getText().toString());
        assertEquals("Review & Delete [ 4 KB ]", ((TextView) results.findViewById(R.id.delete_whatsapp_junk)).getText().toString());
        assertEquals("Review & Delete [ 29 MB ]", ((TextView) results.findViewById(R.id.delete_big_files)).getText().toString());
    }

    @Test
    public void bigFilesAreOverTheLimitAndOutsideTheSkippedFolders() throws Exception {
        String camera = place("DCIM/Camera/video.mp4", BIG);
        String download = place("Download/setup.zip", BIG);
        String messenger = place("WhatsApp/Media/WhatsApp Video/clip.mp4", BIG);
        String screenshot = place("DCIM/Screenshots/huge.png", BIG);
        String business = place("WhatsApp Business/backup.db", BIG);
        String atLimit = place("Movies/exact.mp4", 30_000_000L);

        new FileScanTask(app, new Handler(Looper.getMainLooper())).run();

        assertEquals("4  0", row(camera));
        assertEquals("4  0", row(download));
        assertEquals("3  0", row(messenger));
        assertEquals(null, row(screenshot));
        assertEquals(null, row(business));
        assertEquals(null, row(atLimit));
    }

    @Test
    public void analysisStopsMarkingJunkPastTheLimit() {
        database.insertMedia("", "/media/funny_meme.jpg", 0, 10, 3);
        CaffeMobileAnalyser.instance = new CaffeMobileAnalyser();
        CaffeMobileAnalyser.instance.junkCount = 301;

        new JunkAnalysisTask(app, new Handler(Looper.getMainLooper())).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3  0", row("/media/funny_meme.jpg"));
        assertEquals(Arrays.asList("stopped_scanning_reach_limit"), broadcasts);
    }

    /** Places a (sparse) file of the given length under the storage root; returns its path. */
    private String place(String path, long length) throws IOException {
        File file = new File("/storage/emulated/0", path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            data.setLength(length);
        }
        placed.add(file);
        return file.getPath();
    }

    /** "type tag junk" of the row with the given url, or null. */
    private String row(String url) {
        try (Cursor cursor = database.getReadableDatabase()
                .rawQuery("select type, tag, junk from mediaInfo where url=?", new String[]{url})) {
            return cursor.moveToFirst()
                    ? cursor.getInt(0) + " " + cursor.getString(1) + " " + cursor.getInt(2) : null;
        }
    }
}
