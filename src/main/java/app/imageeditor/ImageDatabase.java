/*
 * Keeps named images as BLOBs in one SQLite table, each row also tagged with a category.
 * ProfilePictureDbHelper creates the table from createTableSql the first time the database opens.
 * The name lookups open a readable handle and store it in database, and insertImage then writes
 * through that stored handle.
 */
package app.imageeditor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

public final class ImageDatabase {

    public SQLiteDatabase database;

    /**
     * image_name has no uniqueness constraint, so the same name can be stored twice; the lookups
     * then use the first matching row, and deleteImage removes every match.
     */
    public final String createTableSql = "CREATE TABLE ProfilePictureTable (id INTEGER PRIMARY KEY AUTOINCREMENT, image_name TEXT,category_name TEXT,image BLOB NOT NULL )";

    public final ProfilePictureDbHelper dbHelper;

    public ImageDatabase(FragmentActivity activity) {
        dbHelper = new ProfilePictureDbHelper(this, activity);
    }


    public void close() {
        this.dbHelper.close();
    }

    /**
     * Returns the name itself when a matching row exists and the empty string otherwise, including
     * when the query throws, so callers can use it as an existence check.
     */
    public String findImageName(String imagename) {
        String image_name = "";
        this.database = this.dbHelper.getReadableDatabase();
        try {
            Cursor cursor = this.database.query("ProfilePictureTable", null, "image_name=?", new String[]{String.valueOf(imagename)}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    image_name = cursor.getString(cursor.getColumnIndex("image_name"));
                    cursor.close();
                }
                cursor.close();
            }
            return image_name;
        } catch (Exception e) {
            e.printStackTrace();
            return image_name;
        }
    }

    /**
     * Opens no handle of its own: database must already have been assigned by an earlier
     * findImageName or getImage call.
     */
    public void insertImage(String image_name, String category_name, byte[] image_data) {
        System.out.println("####### category_name InsertImages " + category_name);
        System.out.println("####### image_name InsertImages " + image_name);
        ContentValues cv = new ContentValues();
        cv.put("image_name", image_name);
        cv.put("category_name", category_name);
        cv.put("image", image_data);
        this.database.insert("ProfilePictureTable", null, cv);
    }

    public byte[] getImage(String image_name) {
        this.database = this.dbHelper.getReadableDatabase();
        System.out.println("######## image_name " + image_name);
        Cursor cur;
        byte[] blob;
        // SQLite column names are case-insensitive, so IMAGE_NAME matches the image_name column.
        String selectQuery = "select * from " + "ProfilePictureTable" + " where " + "IMAGE_NAME" + "=?";
        cur = this.database.rawQuery(selectQuery, new String[]{String.valueOf(image_name)});
        if (cur.moveToFirst()) {
            blob = cur.getBlob(cur.getColumnIndex("image"));
            cur.close();
            return blob;
        }
        cur.close();
        return null;
    }

    public void deleteImage(String image_name) {
        System.out.println("@@@@@@@@@@ deleteRecordData Image_Name" + " " + image_name);
        this.dbHelper.getWritableDatabase().delete("ProfilePictureTable", "image_name = ?", new String[]{image_name});
    }

}
