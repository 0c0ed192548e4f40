/*
 * Holds the suspended state of Path.Companion.logChangedPlaylist. The refreshed event and crash
 * reporter are kept here between suspensions. invokeSuspend resumes the call with this object as
 * its continuation.
 */
package com.renbetia.feature.downloads.impl.data.media

import com.renbetia.core.data.firebase.FirebaseCrashReporter
import com.renbetia.feature.player.impl.domain.hls.PlaylistRefreshEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.Path

internal class LogChangedPlaylistContinuation(val companion: Path.Companion, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var result: Any? = null

    var label: Int = 0

    var refreshed: PlaylistRefreshEvent.Refreshed? = null

    var crashReporter: FirebaseCrashReporter? = null

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome
        // Setting the sign bit marks a resume, so the call restores its state from this object
        // instead of starting over.
        this.label = this.label or Int.MIN_VALUE
        return companion.logChangedPlaylist(null, null, null, this)
    }
}
