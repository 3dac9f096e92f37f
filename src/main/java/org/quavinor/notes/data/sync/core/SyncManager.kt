package org.quavinor.notes.data.sync.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the sync state: true while a sync runs. No sync provider is part of the app yet.
 */
public class SyncManager {
    public val syncState: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
