/*
 * Opens notes.db at schema version 1 and creates the notebooks table on first open. notebooks()
 * reads every row, ordered by id, into Notebook values.
 */
package org.quavinor.notes.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

public data class Notebook(val id: Long, val name: String)

/**
 * The app's SQLite database; the notebooks table keeps each notebook's id and name.
 */
public class NotesDatabase(context: Context) : SQLiteOpenHelper(context, "notes.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE notebooks (id INTEGER PRIMARY KEY, name TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * use closes the cursor even if reading throws. generateSequence ends at the first null, which
     * is what moveToNext returning false produces after the last row.
     */
    public fun notebooks(): List<Notebook> =
        readableDatabase.rawQuery("SELECT id, name FROM notebooks ORDER BY id", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) Notebook(cursor.getLong(0), cursor.getString(1)) else null }.toList()
        }
}
