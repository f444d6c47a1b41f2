/*
 * Opens or creates ProfilePicture.db at version 1, building its table from the owning
 * ImageDatabase's createTableSql; an upgrade drops the table and recreates it empty, losing stored
 * images.
 */
package app.imageeditor;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;

public final class ProfilePictureDbHelper extends SQLiteOpenHelper {
    public final ImageDatabase dao;

    public ProfilePictureDbHelper(ImageDatabase dao, FragmentActivity activity) {
        super(activity, "ProfilePicture.db", null, 1);
        this.dao = dao;
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(this.dao.createTableSql);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS ProfilePictureTable");
        onCreate(db);
    }
}
