/*
 * Holds the set of active download ids as a read-only state flow that starts empty.
 */
package com.renbetia.feature.downloads.impl.domain;

import kotlin.collections.EmptySet;

import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class OfflinePlaybackTracker {

    /**
     * StateFlow skips values equal to the current one, so updates must assign a new set.
     */
    public final MutableStateFlow<Set<String>> _activeDownloadIds = StateFlowKt.MutableStateFlow(EmptySet.INSTANCE);
    public final StateFlow<Set<String>> activeDownloadIds = this._activeDownloadIds;
}
