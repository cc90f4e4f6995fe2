package com.selmevio.android.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.database.MediaDatabase;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReviewAndDeleteTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void stopServices() {
        Host.stopServices();
    }

    @Test
    public void junkButtonDeletesTheJunkAndEndsOnTheResultScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaDatabase database = new MediaDatabase(app);
        File meme = folder.newFile("meme.jpg");
        File wishes = folder.newFile("wishes.jpg");
        File photo = folder.newFile("photo.jpg");
        for (File file : new File[]{meme, wishes, photo}) {
            database.insertMedia("", file.getPath(), 0, 10, 3);
        }
        assertTrue(database.markAsJunk(meme.getPath(), "meme"));
        database.markAsJunk(wishes.getPath(), "wishes");
        List<String> progress = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(intent.getIntExtra("current", -1) + " of " + intent.getIntExtra("total", -1));
            }
        }, new IntentFilter("deleting_media"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.delete_whatsapp_junk).performClick();
        assertTrue(main.isFinishing());
        CleaningScreen cleaning = Robolectric.buildActivity(CleaningScreen.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Host.runUntil(() -> cleaning.isFinishing() && progress.size() == 2);

        assertEquals(Arrays.asList("0 of 2", "2 of 2"), progress);
        assertFalse(meme.exists());
        assertFalse(wishes.exists());
        assertTrue(photo.exists());
        assertEquals(new ArrayList<String>(), database.getJunkUrls());
        assertEquals(Arrays.asList(photo.getPath()), database.getUrlsByTag(""));

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                shadowOf(cleaning).getNextStartedActivity()).setup().get();
        ViewGroup content = result.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof CoordinatorLayout);
        assertTrue(result.findViewById(R.id.animation_view) instanceof LottieAnimationView);
    }
}
