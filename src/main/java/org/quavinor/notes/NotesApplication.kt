package org.quavinor.notes

import android.app.Application
import org.quavinor.notes.data.NotesDatabase
import org.quavinor.notes.data.sync.core.SyncManager

/**
 * Holds the app's one SyncManager and database; BaseActivity hands the SyncManager on.
 */
public class NotesApplication : Application() {
    public val syncManager: SyncManager = SyncManager()

    public val database: NotesDatabase by lazy { NotesDatabase(this) }
}
