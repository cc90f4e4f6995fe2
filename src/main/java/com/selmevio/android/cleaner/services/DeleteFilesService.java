package com.selmevio.android.cleaner.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.scan.FileDeleteTask;

import java.util.ArrayList;

/**
 * Deletes the files listed under "files" with FileDeleteTask off the main thread, reporting
 * "deleting_media" before (0 of n) and after (n of n), then stops itself.
 */
public class DeleteFilesService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ArrayList<String> files = intent.getStringArrayListExtra("files");
        Handler handler = new Handler(Looper.getMainLooper());
        sendProgress(0, files.size());
        new Thread(() -> {
            new FileDeleteTask(this, files, handler).run();
            sendProgress(files.size(), files.size());
            handler.post(() -> stopSelf(startId));
        }).start();
        return START_NOT_STICKY;
    }

    private void sendProgress(int current, int total) {
        Intent intent = new Intent("deleting_media");
        intent.putExtra("current", current);
        intent.putExtra("total", total);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
