/*
 * Reads the notebooks once per ViewModel on the IO dispatcher and publishes them in a StateFlow.
 * The Boolean turns true only after the read, so observers can tell an empty table from a read not
 * yet done.
 */
package org.quavinor.notes.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.quavinor.notes.NotesApplication
import org.quavinor.notes.data.Notebook

public class ActivityViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Whether the notebooks have been read, and the notebooks themselves.
     */
    public val notebooks: MutableStateFlow<Pair<Boolean, List<Notebook>>> = MutableStateFlow(false to emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            notebooks.value = true to getApplication<NotesApplication>().database.notebooks()
        }
    }
}
