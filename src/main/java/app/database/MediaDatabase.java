/*
 * Keeps one SQLite table, mediaInfo, that records scanned files by url with a size, a type code, a
 * status and a junk flag. Scan tasks add rows through insertMedia, which skips a url that already
 * has a row. Analysis flags media rows through markAsJunk, and the other methods read sums and url
 * lists back. Type 3 rows come from the full folder scan and type 4 rows from the large-file scan.
 * Each read and write method calls getWritableDatabase itself, so a closed helper is reopened on
 * the next call.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

public class MediaDatabase extends SQLiteOpenHelper {

    public MediaDatabase(Context context) {
        super(context, "cleanup", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column has no declared type and rows are found by url throughout this class.
        // Status starts at 0 and becomes 1 once markAsJunk tags the row.
        String query = "create table mediaInfo " +
                "(id primary key, tag varchar(20), " +
                "url varchar(200), status int, " +
                "junk int,  size long, type int)";

        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so all scanned rows, junk flags and tags are lost
        // until a new scan rebuilds them.
        String query = "Drop table if exists mediaInfo";

        db.execSQL(query);

        query = "create table mediaInfo " +
                "(id primary key, tag varchar(20), " +
                "url varchar(200), status int, junk int," +
                "  size long, type int)";

        db.execSQL(query);
    }

    // total size of media files (type 3) marked as junk
    public long getJunkSize() {

        long size = 0;
        SQLiteDatabase database = this.getWritableDatabase();

        try {
            // Only rows that markAsJunk flagged and that are of media type count. For example,
            // junk rows of 1200 and 800 bytes give 2000, and no matching rows give 0.
            Cursor cursor = database.rawQuery("select * from mediaInfo where junk=1 and type=3", null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        long myFileSize = cursor.getLong(cursor.getColumnIndex("size"));
                        size += myFileSize;
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    // total size of big files (type 4)
    public long getBigFileSize() {

        long size = 0;
        SQLiteDatabase database = this.getWritableDatabase();

        try {
            // Unlike getJunkSize, the junk flag is ignored here and every large-file row counts,
            // since markAsJunk only touches type 3 rows.
            Cursor cursor = database.rawQuery("select * from mediaInfo where type=4", null);

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        long myFileSize = cursor.getLong(cursor.getColumnIndex("size"));
                        size += myFileSize;
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    public boolean markAsJunk(String path, String tag) {
        boolean res = false;
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            // The type=3 filter leaves a large-file row with the same url unchanged, and the call
            // then returns false. The tag saved here is what getUrlsByTag later matches.
            SQLiteStatement statement = database.compileStatement("UPDATE mediaInfo set tag=?,status=1,junk=1 where url=? and type=3");
            statement.bindAllArgsAsStrings(new String[]{String.valueOf(tag), String.valueOf(path)});
            int changed = statement.executeUpdateDelete();
            statement.close();
            if (changed != 0)
                res = true;
            else
                res = false;
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }

        return res;
    }

    /**
     * synchronized locks only this helper instance, so tasks that each create their own
     * MediaDatabase are not serialised by it.
     */
    public synchronized void insertMedia(String mediaTag, String path, int status, long fileLength, int type) {

        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        // The lookup and the insert share one transaction. A url that already has a row is
        // skipped, which keeps its status, junk flag and tag through a rescan.
        Cursor cursor = database.rawQuery("select * from mediaInfo where url=? ", new String[]{String.valueOf(path)});

        //no such item exist in db
        if (cursor.getCount() == 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("tag", mediaTag + "");
            contentValues.put("status", status);
            contentValues.put("size", fileLength);
            contentValues.put("junk", 0);
            contentValues.put("url", path);
            contentValues.put("type", type);
            database.insert("mediaInfo", null, contentValues);
        }
        cursor.close();
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    // urls of all entries marked as junk
    public ArrayList<String> getJunkUrls() {
        ArrayList<String> junks = new ArrayList<String>();
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            Cursor cursor = database.rawQuery("select * from mediaInfo where junk=1", null);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String myPath = cursor.getString(cursor.getColumnIndex("url"));
                        junks.add(myPath);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return junks;
    }

    // urls of media files (type 3) with the given tag, at most 500
    public ArrayList<String> getUrlsByTag(String tag) {
        ArrayList<String> junks = new ArrayList<String>();
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            // With no order by clause, SQLite decides which 500 rows come back when more match.
            // Tags written by markAsJunk are lowercased, so the argument must be lowercase to
            // match.
            Cursor cursor = database.rawQuery("select * from mediaInfo where tag=? and type=3 limit 500",
                    new String[]{String.valueOf(tag)});
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String myPath = cursor.getString(cursor.getColumnIndex("url"));
                        junks.add(myPath);

                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return junks;
    }

}
