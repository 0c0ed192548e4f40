/*
 * Packs many unrelated callbacks into one final class: each instance stores a kind byte and two
 * captured objects, and is handed to whichever interface the caller expects. Every interface
 * method casts first and second to the types that callback needs. Methods with several behaviours
 * switch on kind, and any value without its own case falls to that method's default branch. So the
 * kind given at construction, the two objects and the interface the instance is registered through
 * must all agree, or a ClassCastException surfaces only when the callback fires. The fields are
 * final and set once, so an instance carries no mutable state of its own; any state it touches
 * lives in the captured objects.
 */
package androidx.camera.camera2.interop;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;

import androidx.appcompat.widget.Toolbar$3;
import androidx.camera.core.AutoValue_SurfaceRequest_TransformationInfo;
import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.SurfaceRequest$TransformationInfoListener;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.ImageReaderProxy$OnImageAvailableListener;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.util.GLUtils;
import androidx.camera.core.processing.util.GLUtils$InputFormat;
import androidx.camera.view.TextureViewImplementation;
import androidx.camera.view.TextureViewImplementation$$ExternalSyntheticLambda3;
import androidx.collection.ArrayMap;
import androidx.collection.internal.Lock;
import androidx.compose.foundation.lazy.layout.Averages;
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider$HandleAndRequestImpl;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.node.NodeChain;
import androidx.concurrent.futures.CallbackToFutureAdapter$Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter$Resolver;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.TrackSelectionParameters$Builder;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.common.util.ListenerSet$IterationFinishedEvent;
import androidx.media3.common.util.ThrowingRunnable;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener$EventTime;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil$ScoreProvider;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource$MediaPeriodId;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.text.SubtitleExtractor$Sample;
import androidx.media3.session.MediaSession$ControllerInfo;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;
import androidx.media3.session.MediaSessionStub$$ExternalSyntheticLambda1;
import androidx.media3.session.MediaSessionStub$$ExternalSyntheticLambda12;
import androidx.media3.session.MediaSessionStub$$ExternalSyntheticLambda27;
import androidx.media3.session.MediaSessionStub$MediaItemPlayerTask;
import androidx.media3.session.MediaSessionStub$SessionTask;
import androidx.media3.session.MediaSessionStub$SurfaceHolderWithSize;
import androidx.media3.session.PlayerWrapper;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;
import androidx.paging.ConflatedEventBus;
import androidx.room.concurrent.CloseBarrier;

import coil.intercept.RealInterceptorChain;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.cct.internal.AutoValue_LogEvent$Builder;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore$Function;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore$Metadata;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard$CriticalSection;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.zzc;
import com.google.android.gms.tasks.zzr;
import com.google.android.gms.tasks.zzt;
import com.google.android.gms.tasks.zzw;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ImmediateFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.inject.Deferred$DeferredHandler;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RequestDeduplicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.internal.http.StatusLine;

public final class MultiDispatchLambda
        implements ImageReaderProxy$OnImageAvailableListener, CallbackToFutureAdapter$Resolver,
        SurfaceRequest$TransformationInfoListener, ShouldPauseCallback, ListenerSet$Event,
        ListenerSet$IterationFinishedEvent, ThrowingRunnable, MediaCodecUtil$ScoreProvider, Consumer,
        MediaSessionStub$SessionTask, SynchronizationGuard$CriticalSection, SQLiteEventStore$Function,
        Deferred$DeferredHandler, OnCompleteListener, Continuation {
    /**
     * Chooses the branch inside the switching methods (accept, attachCompleter, execute, invoke,
     * onImageAvailable, run with a session). Methods without a switch ignore it. An unlisted value
     * does not fail: it silently runs the default branch of whichever method is called.
     */
    public final byte kind;
    /**
     * First captured object. Each method casts it to its own type, for example the event time in
     * invoke(Object) or the event store in apply.
     */
    public final Object first;
    /**
     * Second captured object, cast per method like first. It may be null where a branch allows it,
     * as with the surface in accept's default branch.
     */
    public final Object second;

    /**
     * Fixes kind 12, which invoke(Object) routes to onVideoInputFormatChanged with this event time
     * and format.
     */
    public MultiDispatchLambda(AnalyticsListener$EventTime eventTime, Format format,
            DecoderReuseEvaluation decoderReuseEvaluation) {
        this.kind = (byte) 12;
        this.first = eventTime;
        this.second = format;
    }

    /**
     * General constructor: the caller supplies the kind directly, so it must match the interface
     * this instance will be called through.
     */
    public /* synthetic */ MultiDispatchLambda(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes kind 21, which the session-task run method turns into a custom-command call with this
     * command and bundle.
     */
    public MultiDispatchLambda(boolean z, SessionCommand sessionCommand, Bundle bundle) {
        this.kind = (byte) 21;
        this.first = sessionCommand;
        this.second = bundle;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        byte b = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (b) {
            case 16:
                // Kind 16: the StatusLine's code and protocol fields become the first two
                // arguments of onDownstreamFormatChanged, with protocol cast to a media period id.
                StatusLine statusLine = (StatusLine) obj3;
                MediaLoadData mediaLoadData = (MediaLoadData) obj2;
                ((MediaSourceEventListener) obj)
                        .onDownstreamFormatChanged(
                                statusLine.code, (MediaSource$MediaPeriodId) statusLine.protocol, mediaLoadData);
                return;
            case 17:
                SubtitleExtractor subtitleExtractor = (SubtitleExtractor) obj3;
                AtomicLong atomicLong = (AtomicLong) obj2;
                CuesWithTiming cuesWithTiming = (CuesWithTiming) obj;
                // Kind 17: each batch of timed cues becomes a sample keyed by its start time,
                // built from Lock.encode of the cues and their duration. The sample is always
                // added to the extractor's samples list before any filtering.
                SubtitleExtractor$Sample subtitleExtractor$Sample = new SubtitleExtractor$Sample(cuesWithTiming.startTimeUs, Lock.encode(cuesWithTiming.cues, cuesWithTiming.durationUs));
                subtitleExtractor.samples.add(subtitleExtractor$Sample);
                long j = cuesWithTiming.endTimeUs;
                // -9223372036854775807L serves as the unset-time marker on both the cue end time
                // and the atomic maximum. Example: the atomic is unset and a cue ends at 5000000,
                // so it becomes 5000000; a later cue ending at 3000000 leaves it at 5000000
                // through Math.max.
                if (j != -9223372036854775807L) {
                    atomicLong.set(atomicLong.get() == -9223372036854775807L ? j : Math.max(atomicLong.get(), j));
                }
                long j2 = subtitleExtractor.seekTimeUs;
                // With a seek time set, samples that end before it are kept in the list but not
                // written out. Example: seek time 10000000 and end 8000000 returns early. A cue
                // whose end time is unset compares below any real seek time, so it is also held
                // back. With no seek time, every sample is written.
                if (j2 != -9223372036854775807L && j < j2) {
                    return;
                }
                subtitleExtractor.writeToOutput(subtitleExtractor$Sample);
                return;
            case 19:
                MediaSessionStub mediaSessionStub = (MediaSessionStub) obj3;
                MediaSession$ControllerInfo mediaSession$ControllerInfo = (MediaSession$ControllerInfo) obj2;
                PlayerWrapper playerWrapper = (PlayerWrapper) obj;
                // The session reference may yield null, so a missing or released session makes
                // this branch do nothing.
                MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) mediaSessionStub.sessionImpl.get();
                if (mediaSessionImpl != null && !mediaSessionImpl.isReleased()) {

                    // Builds an already completed future holding TRUE and attaches a listener that
                    // runs on an executor built from the session.
                    final ImmediateFuture immediateFuture = Futures.immediateFuture(Boolean.TRUE);


                    final zzr sendSessionResultSuccess = new zzr(mediaSessionImpl, mediaSession$ControllerInfo, false);
                    MediaSessionStub$$ExternalSyntheticLambda1 executor = new MediaSessionStub$$ExternalSyntheticLambda1(mediaSessionImpl, (byte) 4);
                    immediateFuture.addListener(new zzc(immediateFuture, sendSessionResultSuccess, (byte) 1), executor);
                    return;
                }
                return;
            case 20:
                MediaSessionStub mediaSessionStub2 = (MediaSessionStub) obj3;
                TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) obj2;
                PlayerWrapper playerWrapper2 = (PlayerWrapper) obj;
                ImmutableMap immutableMap = trackSelectionParameters.overrides;
                // An empty overrides map passes the parameters through unchanged. Otherwise the
                // builder starts with no overrides, and each one is added back, possibly remapped.
                if (!immutableMap.isEmpty()) {
                    TrackSelectionParameters$Builder clearOverrides = trackSelectionParameters.buildUpon().clearOverrides();
                    Iterator it = immutableMap.values().iterator();
                    while (it.hasNext()) {
                        TrackSelectionOverride trackSelectionOverride = (TrackSelectionOverride) it.next();
                        TrackGroup mediaTrackGroup = trackSelectionOverride.mediaTrackGroup;
                        // Looks up the override group's id in the inverse of trackGroupIdMap to
                        // find the matching group on the other side of the mapping.
                        TrackGroup trackGroup = (TrackGroup) mediaSessionStub2.trackGroupIdMap.inverse.get(mediaTrackGroup.id);
                        // An override is remapped only when a mapped group exists with the same
                        // length, because the track indices must stay in range. Example: mapped
                        // length 3 and indices [0, 2] gives a remapped override; mapped length 2
                        // keeps the original override.
                        if (trackGroup == null || trackSelectionOverride.mediaTrackGroup.length != trackGroup.length) {
                            clearOverrides.addOverride(trackSelectionOverride);
                        } else {
                            clearOverrides.addOverride(new TrackSelectionOverride(trackGroup, trackSelectionOverride.trackIndices));
                        }
                    }
                    trackSelectionParameters = clearOverrides.build();
                }
                playerWrapper2.setTrackSelectionParameters(trackSelectionParameters);
                return;
            default:
                MediaSessionStub mediaSessionStub3 = (MediaSessionStub) obj3;
                Surface surface = (Surface) obj2;
                PlayerWrapper playerWrapper3 = (PlayerWrapper) obj;
                ((MediaSessionImpl) mediaSessionStub3.sessionImpl.get()).getClass();
                // A null surface clears both the player's holder and the stub's stored holder.
                // Otherwise one wrapper is stored on the stub and given to the player, so both
                // refer to the same object.
                if (surface == null) {
                    playerWrapper3.setVideoSurfaceHolder(null);
                    mediaSessionStub3.surfaceHolderWithSize = null;
                    return;
                } else {
                    MediaSessionStub$SurfaceHolderWithSize mediaSessionStub$SurfaceHolderWithSize = new MediaSessionStub$SurfaceHolderWithSize(surface);
                    mediaSessionStub3.surfaceHolderWithSize = mediaSessionStub$SurfaceHolderWithSize;
                    playerWrapper3.setVideoSurfaceHolder(mediaSessionStub$SurfaceHolderWithSize);
                    return;
                }
        }
    }

    /**
     * Runs against an open database: loads a batch of events for the context, tops it up from
     * other priorities, then attaches each event's metadata rows.
     */
    @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore$Function
    public final Object apply(Object obj) {
        SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) this.first;
        AutoValue_TransportContext autoValue_TransportContext = (AutoValue_TransportContext) this.second;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        AutoValue_EventStoreConfig autoValue_EventStoreConfig = sQLiteEventStore.config;
        // The first load uses the context's own priority and may take the whole batch size.
        ArrayList loadEvents = sQLiteEventStore.loadEvents(sQLiteDatabase, autoValue_TransportContext, autoValue_EventStoreConfig.loadBatchSize);
        // Other priorities are visited in Priority.values() order, each asked only for the space
        // left. Example: batch size 200 and 150 loaded means the next priority is asked for 50.
        // Once the list reaches 200, size is 0 and the loop stops.
        for (Priority priority : Priority.values()) {
            if (priority != autoValue_TransportContext.priority) {
                int size = autoValue_EventStoreConfig.loadBatchSize - loadEvents.size();
                if (size <= 0) {
                    break;
                }
                loadEvents.addAll(sQLiteEventStore.loadEvents(sQLiteDatabase, autoValue_TransportContext.withPriority(priority), size));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a comma-separated id filter. Example: ids 4, 7 and 9 give event_id IN (4,7,9),
        // with no comma after the last id.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < loadEvents.size(); i++) {
            sb.append(((AutoValue_PersistedEvent) loadEvents.get(i)).id);
            if (i < loadEvents.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Metadata rows are grouped by event id into sets. Duplicate key/value pairs for one event
        // collapse only if SQLiteEventStore$Metadata defines equality.
        Cursor query = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long j = query.getLong(0);
                Set set = (Set) hashMap.get(j);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(j, set);
                }
                set.add(new SQLiteEventStore$Metadata(query.getString(1), query.getString(2)));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            query.close();
        }
        // Replaces events in place through the list iterator, so order and batch size stay
        // unchanged. Events with no metadata rows keep their original object.
        ListIterator listIterator = loadEvents.listIterator();
        while (listIterator.hasNext()) {
            AutoValue_PersistedEvent autoValue_PersistedEvent = (AutoValue_PersistedEvent) listIterator.next();
            long j2 = autoValue_PersistedEvent.id;
            if (hashMap.containsKey(j2)) {
                NodeChain builder = autoValue_PersistedEvent.event.toBuilder();
                for (SQLiteEventStore$Metadata sQLiteEventStore$Metadata : (Set<SQLiteEventStore$Metadata>) hashMap.get(j2)) {
                    builder.addMetadata(sQLiteEventStore$Metadata.key, sQLiteEventStore$Metadata.value);
                }
                // Rebuilds the event with the same id and context, adding every collected
                // key/value pair to a copy of its payload.
                listIterator.set(new AutoValue_PersistedEvent(j2, autoValue_PersistedEvent.transportContext, builder.build()));
            }
        }
        return loadEvents;
    }

    /**
     * Kind 2 stores the completer for later use. The default branch hands a surface to the view's
     * current request. The returned string is the label for the adapter's future.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter$Resolver
    public final Object attachCompleter(CallbackToFutureAdapter$Completer callbackToFutureAdapter$Completer) {
        byte b = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (b) {
            case 2:
                SurfaceRequest surfaceRequest = (SurfaceRequest) obj2;
                ((AtomicReference) obj).set(callbackToFutureAdapter$Completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            default:
                TextureViewImplementation textureViewImplementation = (TextureViewImplementation) obj2;
                Surface surface = (Surface) obj;
                Logger.d("TextureViewImpl", "Surface set on Preview.");
                // Supplies the surface together with an executor from zzt.getInstance() and a
                // result callback that wraps the completer.
                textureViewImplementation.mSurfaceRequest.provideSurface(surface, zzt.getInstance(), new TextureViewImplementation$$ExternalSyntheticLambda3(callbackToFutureAdapter$Completer, (byte) 0));
                return "provideSurface[request=" + textureViewImplementation.mSurfaceRequest + " surface=" + surface + "]";
        }
    }

    /**
     * Runs inside the guard's critical section. Both branches reach the event store through a
     * field of the captured log-event builder.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard$CriticalSection
    public final Object execute() {
        byte b = this.kind;
        Object obj = this.second;
        AutoValue_LogEvent$Builder autoValue_LogEvent$Builder = (AutoValue_LogEvent$Builder) this.first;
        switch (b) {
            case 24:
                Iterable iterable = (Iterable) obj;
                // Kind 24 reads the store from the builder's timezoneOffsetSeconds field.
                SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) autoValue_LogEvent$Builder.timezoneOffsetSeconds;
                sQLiteEventStore.getClass();
                // An empty id list skips the statement entirely. Otherwise one DELETE removes
                // every listed id, using the list built by toIdList.
                if (iterable.iterator().hasNext()) {
                    sQLiteEventStore.getDb().compileStatement("DELETE FROM events WHERE _id in ".concat(SQLiteEventStore.toIdList(iterable))).execute();
                }
                return null;
            default:
                // Each entry's key is the log source string and its value an Integer count,
                // widened to long. Each entry is recorded as dropped with reason INVALID_PAYLOD
                // through the store in the builder's experimentIds field.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj).entrySet()) {
                    SQLiteEventStore sQLiteEventStore2 = (SQLiteEventStore) autoValue_LogEvent$Builder.experimentIds;
                    long intValue = ((Integer) entry.getValue()).intValue();
                    String str = (String) entry.getKey();
                    sQLiteEventStore2.recordLogEventDropped(intValue, LogEventDropped$Reason.INVALID_PAYLOD, str);
                }
                return null;
        }
    }

    /**
     * Scores a codec as 1 or 0. It gets 1 only if its MIME type equals the format's sample MIME
     * type or its alternative MIME type, and it also supports the format's profile and level and
     * its compressed audio bit depth. A name match alone still scores 0.
     */
    @Override // androidx.media3.exoplayer.mediacodec.MediaCodecUtil$ScoreProvider
    public final int getScore(Object obj) {
        Context context = (Context) this.first;
        Format format = (Format) this.second;
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        String str = mediaCodecInfo.mimeType;
        int i = 0;
        if (str.equals(format.sampleMimeType) || str.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))) {
            if (mediaCodecInfo.isCodecProfileAndLevelSupported(context, format, false) && mediaCodecInfo.isCompressedAudioBitDepthSupported(format)) {
                i = 1;
            }
        }
        return i;
    }

    /**
     * Passes the same provider to first and then second. If first throws, second is never called.
     */
    @Override // com.google.firebase.inject.Deferred$DeferredHandler
    public final void handle(Provider provider) {
        Deferred$DeferredHandler deferred$DeferredHandler = (Deferred$DeferredHandler) this.first;
        Deferred$DeferredHandler deferred$DeferredHandler2 = (Deferred$DeferredHandler) this.second;
        deferred$DeferredHandler.handle(provider);
        deferred$DeferredHandler2.handle(provider);
    }

    /**
     * Dispatches by kind: 7 downstream format, 8 playback parameters, 10 metadata, 11 player
     * error, 12 video input format. Any other kind reports a video size change, with the stored
     * event time as the first argument each time.
     */
    @Override // androidx.media3.common.util.ListenerSet$Event
    public final void invoke(Object obj) {
        byte b = this.kind;
        Object obj2 = this.second;
        AnalyticsListener$EventTime analyticsListener$EventTime = (AnalyticsListener$EventTime) this.first;
        switch (b) {
            case 7:
                ((AnalyticsListener) obj).onDownstreamFormatChanged(analyticsListener$EventTime, (MediaLoadData) obj2);
                return;
            case 8:
                ((AnalyticsListener) obj).onPlaybackParametersChanged(analyticsListener$EventTime, (PlaybackParameters) obj2);
                return;
            case 10:
                ((AnalyticsListener) obj).onMetadata(analyticsListener$EventTime, (Metadata) obj2);
                return;
            case 11:
                ((AnalyticsListener) obj).onPlayerError(analyticsListener$EventTime, (PlaybackException) obj2);
                return;
            case 12:
                ((AnalyticsListener) obj).onVideoInputFormatChanged(analyticsListener$EventTime, (Format) obj2);
                return;
            default:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                VideoSize videoSize = (VideoSize) obj2;
                analyticsListener.onVideoSizeChanged(analyticsListener$EventTime, videoSize);
                int i = videoSize.width;
                return;
        }
    }

    /**
     * Finishes the captured intent whenever the task completes, whatever its outcome.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(zzw task) {
        ((FirebaseMessagingService) this.first).finishTask((Intent) this.second);
    }

    /**
     * Both kinds forward to the listener held in second, but pass the object held in first as the
     * reader instead of the reader received here.
     */
    @Override // androidx.camera.core.impl.ImageReaderProxy$OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy it) {
        byte b = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (b) {
            case 1:
                RealInterceptorChain realInterceptorChain = (RealInterceptorChain) obj2;
                ((ImageReaderProxy$OnImageAvailableListener) obj).onImageAvailable(realInterceptorChain);
                return;
            default:
                Toolbar$3 toolbar$3 = (Toolbar$3) obj2;
                ((ImageReaderProxy$OnImageAvailableListener) obj).onImageAvailable(toolbar$3);
                return;
        }
    }

    /**
     * Picks the YUV input format only for 10-bit HDR requests that also carry a camera transform;
     * every other update uses DEFAULT.
     */
    @Override // androidx.camera.core.SurfaceRequest$TransformationInfoListener
    public final void onTransformationInfoUpdate(AutoValue_SurfaceRequest_TransformationInfo autoValue_SurfaceRequest_TransformationInfo) {
        GLUtils$InputFormat gLUtils$InputFormat;
        DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.first;
        SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
        if (surfaceRequest.mDynamicRange.is10BitHdr() && autoValue_SurfaceRequest_TransformationInfo.hasCameraTransform) {
            gLUtils$InputFormat = GLUtils$InputFormat.YUV;
        } else {
            gLUtils$InputFormat = GLUtils$InputFormat.DEFAULT;
        }
        OpenGlRenderer openGlRenderer = defaultSurfaceProcessor.mGlRenderer;
        // Throws unless the renderer is initialized and the caller is on its GL thread, so this
        // callback must run on that thread.
        GLUtils.checkInitializedOrThrow(openGlRenderer.mInitialized, true);
        GLUtils.checkGlThreadOrThrow(openGlRenderer.mGlThread);
        // The shader program is reconfigured only when the format actually changes, so repeated
        // identical updates cost nothing.
        if (openGlRenderer.mCurrentInputformat != gLUtils$InputFormat) {
            openGlRenderer.mCurrentInputformat = gLUtils$InputFormat;
            openGlRenderer.useAndConfigureProgramWithTexture(openGlRenderer.mExternalTextureId);
        }
    }

    @Override // androidx.compose.runtime.ShouldPauseCallback
    public final boolean shouldPause() {
        PrefetchHandleProvider$HandleAndRequestImpl prefetchHandleProvider$HandleAndRequestImpl = (PrefetchHandleProvider$HandleAndRequestImpl) this.first;
        Averages averages = (Averages) this.second;
        boolean z = prefetchHandleProvider$HandleAndRequestImpl.pauseRequested;
        if (!z) {
            prefetchHandleProvider$HandleAndRequestImpl.updateElapsedAndAvailableTime();
            long resumeTimeNanos = averages.resumeTimeNanos = Averages.calculateAverageTime(prefetchHandleProvider$HandleAndRequestImpl.elapsedTimeNanos, averages.resumeTimeNanos);
            z = !prefetchHandleProvider$HandleAndRequestImpl.shouldExecute(prefetchHandleProvider$HandleAndRequestImpl.availableTimeNanos, resumeTimeNanos + averages.pauseTimeNanos);
            prefetchHandleProvider$HandleAndRequestImpl.pauseRequested = z;
        }
        return z;
    }

    @Override // androidx.media3.common.util.ThrowingRunnable
    public final void run() {
        MediaCodecRenderer mediaCodecRenderer = (MediaCodecRenderer) this.first;
        ConflatedEventBus conflatedEventBus = (ConflatedEventBus) this.second;
        // Reads from the source into the renderer's shared buffer with flags 0 and stores the
        // result in readDataResultHolder, so the caller reads it there after run returns.
        mediaCodecRenderer.readDataResultHolder.set(mediaCodecRenderer.readSource(conflatedEventBus, mediaCodecRenderer.buffer, 0));
    }

    /**
     * Kinds 18 and default wrap another session task. A released session short-circuits to a
     * completed future with result code -100 and never runs the inner task. Otherwise the inner
     * task's future is chained into the MediaSessionStub$$ExternalSyntheticLambda12 variant (1 for
     * kind 18, 0 for default), together with the session, the controller and the captured second
     * object.
     */
    @Override // androidx.media3.session.MediaSessionStub$SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession$ControllerInfo mediaSession$ControllerInfo, int i) {
        byte b = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (b) {
            case 18:
                MediaSessionStub$SessionTask mediaSessionStub$SessionTask = (MediaSessionStub$SessionTask) obj2;
                MediaSessionStub$MediaItemPlayerTask mediaSessionStub$MediaItemPlayerTask = (MediaSessionStub$MediaItemPlayerTask) obj;
                if (mediaSessionImpl.isReleased()) {
                    return Futures.immediateFuture(new SessionResult(-100));
                }
                return Util.transformFutureAsync((ListenableFuture) mediaSessionStub$SessionTask.run(mediaSessionImpl, mediaSession$ControllerInfo, i), new MediaSessionStub$$ExternalSyntheticLambda12(mediaSessionImpl, mediaSession$ControllerInfo, mediaSessionStub$MediaItemPlayerTask, (byte) 1));
            case 21:
                // Kind 21 runs the captured custom command and bundle on the session for this
                // controller and returns its result directly.
                return mediaSessionImpl.onCustomCommandOnHandler(mediaSession$ControllerInfo, (SessionCommand) obj2, (Bundle) obj);
            default:
                MediaSessionStub$SessionTask mediaSessionStub$SessionTask2 = (MediaSessionStub$SessionTask) obj2;
                MediaSessionStub$$ExternalSyntheticLambda27 mediaSessionStub$$ExternalSyntheticLambda27 = (MediaSessionStub$$ExternalSyntheticLambda27) obj;
                if (mediaSessionImpl.isReleased()) {
                    return Futures.immediateFuture(new SessionResult(-100));
                }
                return Util.transformFutureAsync((ListenableFuture) mediaSessionStub$SessionTask2.run(mediaSessionImpl, mediaSession$ControllerInfo, i), new MediaSessionStub$$ExternalSyntheticLambda12(mediaSessionImpl, mediaSession$ControllerInfo, mediaSessionStub$$ExternalSyntheticLambda27, (byte) 0));
        }
    }

    @Override // androidx.media3.common.util.ListenerSet$IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) this.first;
        ExoPlayerImpl exoPlayerImpl = (ExoPlayerImpl) this.second;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        SparseArray sparseArray = defaultAnalyticsCollector.eventTimes;
        CloseBarrier closeBarrier = new CloseBarrier();
        closeBarrier.blockers = flagSet;
        SparseBooleanArray sparseBooleanArray = flagSet.flags;
        int size = sparseBooleanArray.size();
        SparseArray sparseArray2 = new SparseArray(size);
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            int i2 = flagSet.get(i);
            AnalyticsListener$EventTime analyticsListener$EventTime = (AnalyticsListener$EventTime) sparseArray.get(i2);
            analyticsListener$EventTime.getClass();
            sparseArray2.append(i2, analyticsListener$EventTime);
        }
        closeBarrier.closeInitiated = sparseArray2;
        analyticsListener.onEvents(exoPlayerImpl, closeBarrier);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(zzw task) {
        RequestDeduplicator requestDeduplicator = (RequestDeduplicator) this.first;
        String str = (String) this.second;
        // Removes the request entry under the captured key while holding the deduplicator's
        // monitor, which guards its getTokenRequests map. The same task is returned, so the
        // continuation passes its result through unchanged.
        synchronized (requestDeduplicator) {
            ((ArrayMap) requestDeduplicator.getTokenRequests).remove(str);
        }
        return task;
    }
}
