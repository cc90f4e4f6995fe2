package com.selmevio.android.cleaner.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import app.scan.FileScanTask;

/**
 * Runs FileScanTask off the main thread and starts JunkAnalyserService as soon as the task reports
 * that the media phase is done.
 */
public class PopulateDataService extends Service {
    /** True while the service is alive, so that ScanningActivity starts no second scan. */
    public static boolean running = false;

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    startService(new Intent(PopulateDataService.this, JunkAnalyserService.class));
                }
            }
        };
        new Thread(new FileScanTask(this, handler)).start();
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
