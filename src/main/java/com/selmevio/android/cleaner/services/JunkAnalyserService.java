package com.selmevio.android.cleaner.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.scan.JunkAnalysisTask;

/** Runs JunkAnalysisTask off the main thread, then stops itself. */
public class JunkAnalyserService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            new JunkAnalysisTask(this, handler).run();
            handler.post(this::stopSelf);
        }).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
