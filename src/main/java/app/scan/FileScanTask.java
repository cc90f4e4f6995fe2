/*
 * Walks storage in two phases and records files in mediaInfo through insertMedia. First, every
 * file under six folders read from string resources is stored as type 3, and the handler receives
 * a message with what=1. Then three more roots are searched for files above the size threshold;
 * these are stored as type 4, with a local broadcast for each. Because insertMedia skips urls
 * already present, rerunning the scan adds only new files.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.database.MediaDatabase;

import com.selmevio.android.cleaner.R;

import java.io.File;
import java.util.Arrays;

public class FileScanTask implements Runnable {
    public Handler handler;
    public MediaDatabase database;
    public Context context;
    public int count;

    public FileScanTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.database = new MediaDatabase(context);
    }

    @Override
    public void run() {

        String waPath = context.getResources().getString(R.string.whatsapp_path);
        String linePath = context.getResources().getString(R.string.line_path);
        String wbPath = context.getResources().getString(R.string.whatsapp_bussiness_path);
        String viberPath = context.getResources().getString(R.string.viber_path);
        String telegramPath = context.getResources().getString(R.string.telegram_path);
        String hikePath = context.getResources().getString(R.string.hike_path);

        String[] paths = {waPath, linePath, wbPath, viberPath, telegramPath, hikePath};

        for (int i = 0; i < 6; i++) {
            String tempPath = paths[i];
            File file = new File(tempPath);
            scanDirectory(file);
        }
        // Closing here does not end the second phase: the insertMedia calls made by scanLargeFiles
        // open the database again through getWritableDatabase.
        database.close();
        Message msg = new Message();
        // what=1 tells the handler the media phase is finished, before the large-file phase
        // begins.
        msg.what = 1;
        handler.sendMessage(msg);


        // scan for only big file.

        String downloads = context.getResources().getString(R.string.downloads_path);
        String cameraPath = context.getResources().getString(R.string.camera_path);
        String sdCard = context.getResources().getString(R.string.parent_path);
        String camera = context.getResources().getString(R.string.camera_folder);
        String wbPaths = context.getResources().getString(R.string.wb_folder);
        String wPath = context.getResources().getString(R.string.whatsapp_folder);

        String[] cameraPathList = {downloads, cameraPath, sdCard};
        // Skip entries are matched by exact path string, and only against subdirectories. So
        // downloads is still searched as a root, but if it lies under sdCard it is skipped when
        // reached there, and its files are not visited twice.
        String[] pathsToSkip = {downloads, camera, wbPaths, wPath};
        for (int i = 0; i < 3; i++) {
            String tempPath = cameraPathList[i];
            File file = new File(tempPath);
            scanLargeFiles(file, pathsToSkip);
        }
    }

    // records files above about 30 MB as type 4, skipping the given folders
    public final void scanLargeFiles(File fileOrDirectory, String[] pathsToSkip) {

        if (fileOrDirectory.exists()) {
            // listFiles returns null for something that is not a directory or cannot be read,
            // which ends this branch quietly.
            File[] subFiles = fileOrDirectory.listFiles();
            if (subFiles == null) {
                return;
            }
            for (int i = 0; i < subFiles.length; i++) {
                File subFile = subFiles[i];
                if (subFile.isDirectory()) {
                    if (Arrays.asList(pathsToSkip).contains(subFile.getPath())) {
                        Log.e("FILE_PATH_BIG_SKIPPING", "" + subFile.getPath());
                    } else {
                        Log.e("FILE_PATH_BIG_INSIDE", "" + subFile.getPath());
                        scanLargeFiles(subFile, pathsToSkip);
                    }
                } else {
                    // The test is strictly greater than 30,000,000 bytes, so a file of exactly
                    // that length is not recorded.
                    if (subFile.length() > 30000000L) {
                        database.insertMedia("", subFile.getPath(), 0, new File(subFile.getPath()).length(), 4);

                        Log.d("FILE_PATH_BIG", "" + subFile.getPath());
                        // The broadcast is sent for every file over the limit, including ones
                        // whose url was already in the table and so were not inserted again.
                        Intent intent = new Intent("scanning_media_found_big_file");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }

                }
            }
        }
    }

    // records every file below the directory as media (type 3)
    public final void scanDirectory(File fileOrDirectory) {

        if (fileOrDirectory.exists()) {

            File[] subFiles = fileOrDirectory.listFiles();
            if (subFiles == null) {
                return;
            }

            for (int i = 0; i < subFiles.length; i++) {
                File subFile = subFiles[i];
                if (subFile.isDirectory()) {
                    // There is no skip list in this recursion, so every nested folder under a
                    // media root is included.
                    scanDirectory(subFile);
                } else {
                    Log.d("FILE_PATH", "" + subFile.getPath());
                    database.insertMedia("", subFile.getPath(), 0, new File(subFile.getPath()).length(), 3);

                }
            }
        }
    }
}
