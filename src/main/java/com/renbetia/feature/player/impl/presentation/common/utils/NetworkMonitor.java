/*
 * Holds one network-state flow built at construction. Because callbackFlow is cold, each collector
 * runs the producer on its own, and that producer is given this monitor.
 */
package com.renbetia.feature.player.impl.presentation.common.utils;

import android.content.Context;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.ChannelFlow$collectToFun$1;

/**
 * Отдаёт состояние сети как Flow; повторяющиеся значения отбрасываются.
 */
public final class NetworkMonitor {
    public final Context context;
    public final Flow isOnline;

    public NetworkMonitor(Context context) {
        this.context = context;
        this.isOnline = StateFlowKt.distinctUntilChanged(StateFlowKt.callbackFlow(new ChannelFlow$collectToFun$1(this, null, (byte) 26)));
    }
}
