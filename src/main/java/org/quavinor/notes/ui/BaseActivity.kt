package org.quavinor.notes.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.quavinor.notes.NotesApplication

public open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hands the application's SyncManager to MainActivity's injected field before it is used.
        if (this is MainActivity) syncManager = (application as NotesApplication).syncManager
        super.onCreate(savedInstanceState)
    }
}
