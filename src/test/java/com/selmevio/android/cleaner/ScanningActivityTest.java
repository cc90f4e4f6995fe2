package com.selmevio.android.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.database.MediaDatabase;

import com.selmevio.android.cleaner.services.PopulateDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanningActivityTest {

    @Test
    public void startsScanShowsJunkCountAndOpensResultsWhenAnimationEnds() throws Exception {
        ScanningActivity activity = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        assertEquals(PopulateDataService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        MediaDatabase database = new MediaDatabase(activity);
        database.insertMedia("", "/junk/meme.jpg", 0, 10, 3);
        database.markAsJunk("/junk/meme.jpg", "meme");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("scanning_media_found_junk"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 Junk Files", ((TextView) activity.findViewById(R.id.current_status)).getText().toString());

        Host.runUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
