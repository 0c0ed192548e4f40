package com.renbetia.feature.downloads.impl.domain;

import kotlin.collections.EmptySet;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class OfflinePlaybackTracker {

    /**
     * Starts empty. activeDownloadIds refers to the same flow, so readers see every write.
     */
    public final StateFlowImpl _activeDownloadIds = StateFlowKt.MutableStateFlow(EmptySet.INSTANCE);
    public final StateFlowImpl activeDownloadIds = this._activeDownloadIds;
}
