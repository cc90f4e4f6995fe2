/*
 * Classifies media files that have not yet been analysed and flags those whose predicted label is
 * in the junk set. The constructor obtains the static shared analyser, whose junkCount every task
 * shares. run reads the candidate urls, then classifies each one under a lock on that analyser,
 * calls markAsJunk on a hit, and reports progress both to the handler and as a local broadcast.
 * Once junkCount passes 300, the remaining paths are not classified, but each still produces a
 * final progress message.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analysis.AnalysisException;
import app.analysis.CaffeMobileAnalyser;
import app.database.MediaDatabase;

import com.sh1r0.caffe_android_lib.CaffeMobile;

import java.util.ArrayList;

public class JunkAnalysisTask implements Runnable {
    public Context context;
    public CaffeMobileAnalyser analyzer;
    public MediaDatabase database;
    public Handler handler;

    public JunkAnalysisTask(Context context, Handler handler) {

        this.context = context;
        this.handler = handler;
        // lazily create the shared analyser
        if (CaffeMobileAnalyser.instance == null) {
            synchronized (CaffeMobileAnalyser.class) {
                if (CaffeMobileAnalyser.instance == null) {
                    CaffeMobileAnalyser.instance = new CaffeMobileAnalyser();
                }
            }
        }
        analyzer = CaffeMobileAnalyser.instance;
        database = new MediaDatabase(context);
    }

    @Override
    public void run() {
        // fetch fresh entries from db, smallest first.
        ArrayList<String> listOfPaths = new ArrayList<>();
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            // Ascending size means smaller files are classified first. Only rows with status 0 are
            // chosen, and only markAsJunk changes status, so files classified as not junk are
            // selected again on a later run.
            Cursor cursor = db.rawQuery("select * from mediaInfo where status=0 and type=3 order by  size asc", null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    listOfPaths.add(cursor.getString(cursor.getColumnIndex("url")));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < listOfPaths.size(); i++) {
            String path = listOfPaths.get(i);
            int size = listOfPaths.size();
            // Locking the shared analyser makes the limit check, the classification and the
            // junkCount increment one step per file across tasks.
            synchronized (analyzer) {
                Intent intent;
                // stop classifying once 300 junk files have been found
                if (analyzer.junkCount <= 300) {
                    if (CaffeMobile.instance == null) {
                        synchronized (CaffeMobile.class) {
                            if (CaffeMobile.instance == null) {
                                CaffeMobile.instance = new CaffeMobile(context);
                            }
                        }
                    }
                    CaffeMobile caffeMobile = CaffeMobile.instance;
                    StringBuilder builder = new StringBuilder();
                    try {
                        int[] predictions = caffeMobile.predictImage(path);
                        for (int index : predictions) {
                            builder.append(CaffeMobile.labels[index]);
                            builder.append(",");
                        }
                        // Only the first returned index decides the outcome. A null label for it
                        // is raised as AnalysisException and logged below, and the file still
                        // counts toward progress.
                        String label = CaffeMobile.labels[predictions[0]];
                        if (label == null) {
                            throw new AnalysisException("some error");
                        }
                        if (CaffeMobile.junkLabels.contains(label)) {
                            // markAsJunk stores the label lowercased as the tag and sets status to
                            // 1, so this file is not selected again.
                            new MediaDatabase(context).markAsJunk(path, CaffeMobile.labels[predictions[0]].toLowerCase());
                            analyzer.junkCount++;
                            Intent foundIntent = new Intent("scanning_media_found_junk");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(foundIntent);
                        }
                    } catch (AnalysisException e) {
                        Log.e("CaffeMobileAnalyser", e.getMessage(), e);
                    }
                    Message message = new Message();
                    // i starts at 0, so with size 4 the messages carry 0, 25, 50 and 75; 100 only
                    // appears from the limit branch.
                    message.what = i * 100 / size;
                    message.arg1 = i;
                    message.arg2 = size;
                    handler.sendMessage(message);
                    intent = new Intent("scanning_media");
                    intent.putExtra("arg1", i);
                    intent.putExtra("arg2", size);
                } else {
                    Message message = new Message();
                    // size is at least 1 inside the loop, so what is always 100 here. Every
                    // remaining path repeats this message and the stop broadcast.
                    message.what = size * 100 / size;
                    message.arg1 = size;
                    message.arg2 = size;
                    handler.sendMessage(message);
                    intent = new Intent("stopped_scanning_reach_limit");
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }
}
