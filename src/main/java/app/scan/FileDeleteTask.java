/*
 * Deletes each listed file from storage and then its mediaInfo row, using one small transaction
 * per path, and closes the helper after the last path.
 */
package app.scan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import app.database.MediaDatabase;

import java.io.File;
import java.util.ArrayList;

public class FileDeleteTask implements Runnable {
    public MediaDatabase database;
    public ArrayList<String> paths;
    public int count;

    public FileDeleteTask(Context context, ArrayList<String> filePaths, Handler handler) {
        this.paths = filePaths;
        this.database = new MediaDatabase(context);
    }

    @Override
    public void run() {
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            // The row below is removed whatever delete returns, so it goes even when the file
            // stays on disk.
            file.delete();
            SQLiteDatabase db = database.getWritableDatabase();
            db.beginTransaction();
            try {
                db.execSQL("DELETE FROM mediaInfo WHERE url=?", new Object[]{paths.get(i)});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        database.close();
    }
}
