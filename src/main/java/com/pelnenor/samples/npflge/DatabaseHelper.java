/*
 * Creates the device's SQLite file at a fixed absolute path and, on first open, its three tables:
 * pensioners, verification exercises and one verification record per pensioner and exercise.
 * Downloads fill the tables through saveRows. The two query methods return tbl_verification rows,
 * either all of them or only those still marked not uploaded.
 */
package com.pelnenor.samples.npflge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device database, the same file the activities open by path.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_PATH = "/data/data/com.pelnenor.samples.npflge/databases/npflmismobile.db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_PATH, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_pensioner (id INTEGER PRIMARY KEY, pen_no TEXT, surname TEXT, phone TEXT, pstatus TEXT, "
                + "picture TEXT, fingerprint1 TEXT, iris1 TEXT, verification_location TEXT)");
        db.execSQL("CREATE TABLE tbl_verif_settings (vid INTEGER PRIMARY KEY, title TEXT, date_from TEXT, date_to TEXT, status INTEGER)");
        // UNIQUE (pen_no, ver_id) allows one record per pensioner per exercise, and it is the key
        // saveRows' replace uses to overwrite a downloaded record.
        db.execSQL("CREATE TABLE tbl_verification (id INTEGER PRIMARY KEY AUTOINCREMENT, pen_no TEXT, ver_id INTEGER, ver_date TEXT, "
                + "ver_time TEXT, ver_mode TEXT, has_uploaded INTEGER DEFAULT 0, UNIQUE (pen_no, ver_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /* Verification records not yet on the server */
    public Cursor getVerifiedPensionersForSync() {
        // The string "0" still matches stored 0, because SQLite applies the INTEGER column's
        // affinity to the bound value before comparing.
        return this.getWritableDatabase().rawQuery("SELECT * FROM tbl_verification WHERE has_uploaded = ?", new String[] { "0" });
    }

    public Cursor getPensionersVerificationHistory() {
        return this.getWritableDatabase().rawQuery("SELECT * FROM tbl_verification", null);
    }

    /* Stores rows downloaded from the server; a row with the same key replaces the one on the device.
       Verification records from the server keep the device's own id and count as uploaded. */
    public void saveRows(String table, JSONArray rows) throws JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            ContentValues values = new ContentValues();
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Every value is stored as text, or as null for JSON null; INTEGER affinity turns
                // numeric text such as "1" back into an integer in columns like ver_id.
                values.put(key, row.isNull(key) ? null : row.getString(key));
            }
            if (table.equals("tbl_verification")) {
                // Dropping the server id lets the device assign its own, so a record matches an
                // existing one only through UNIQUE (pen_no, ver_id).
                values.remove("id");
                // Marking server rows as uploaded keeps them out of getVerifiedPensionersForSync.
                values.put("has_uploaded", 1);
            }
            // replace() deletes any row that conflicts on the primary key or a UNIQUE column and
            // then inserts, so downloading the same rows again leaves the counts unchanged.
            db.replace(table, null, values);
        }
    }
}
