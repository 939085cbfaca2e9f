package com.mirovio.xdt.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirovio.xdt.app.XdtApplication;
import com.mirovio.xdt.modle.DataImageResource;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * Access to the app database (xdt_db, configured in XdtApplication) and its store of template
 * images: each picture a template uses is kept as bytes under its url and an owner id (template
 * or user id), so the editor can draw it without downloading it again.
 */
public class DbHelper {

    private static final String IMAGE_TABLE = "image_resource";

    /**
     * Valid once XdtApplication.onCreate has built the DaoConfig.
     */
    public static DbManager getDbManager() {
        return x.getDb(XdtApplication.getDaoConfig());
    }

    /**
     * The stored image for url and owner id, or null when there is none.
     */
    public static DataImageResource find(String uri, String templateId) {
        SQLiteDatabase db = imageDatabase();
        Cursor cursor = db.query(IMAGE_TABLE, new String[]{"image"}, "uri = ? AND template_id = ?",
                new String[]{valueOf(uri), valueOf(templateId)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DataImageResource resource = new DataImageResource();
            resource.uri = uri;
            resource.templateId = templateId;
            resource.image_byte = cursor.getBlob(0);
            return resource;
        } finally {
            cursor.close();
        }
    }

    public static DataImageResource findImageResource(String uri, String templateId) {
        return find(uri, templateId);
    }

    public static DataImageResource queryImage(String uri, String userId) {
        return find(uri, userId);
    }

    /**
     * Stores the resource's bytes, replacing an earlier image for the same url and owner id.
     */
    public static void save(DataImageResource resource) {
        ContentValues values = new ContentValues();
        values.put("uri", valueOf(resource.uri));
        values.put("template_id", valueOf(resource.templateId));
        values.put("image", resource.image_byte);
        imageDatabase().insertWithOnConflict(IMAGE_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Memory cache key of an image: the same url for another owner is another entry.
     */
    public static String buildCacheKey(String uri, String ownerId) {
        return ownerId + "_" + uri;
    }

    private static SQLiteDatabase imageDatabase() {
        SQLiteDatabase db = getDbManager().getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + IMAGE_TABLE
                + " (uri TEXT NOT NULL, template_id TEXT NOT NULL, image BLOB,"
                + " PRIMARY KEY (uri, template_id))");
        return db;
    }

    // Ids may be missing from a template; they are stored as "".
    private static String valueOf(String s) {
        return s == null ? "" : s;
    }
}
