/*
 * Executor that hands runnables to an Android Handler instead of running them itself, so they run
 * later on that handler's looper thread. There are three constructors. The no-argument one builds
 * a zao on the main looper. The Looper one builds a zao on the given looper. The Handler one uses
 * the given handler. execute always posts, and only the Handler-backed variant checks whether the
 * post was accepted.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.base.zao;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class zzu implements Executor {
    // Selects how runnables are posted to the handler.
    public final byte $r8$classId;
    public final Handler zza;

    public zzu() {
        this.$r8$classId = 0;
        final zao mainHandler = new zao(Looper.getMainLooper(), (byte) 7, false);
        Looper.getMainLooper();
        this.zza = mainHandler;
    }

    public zzu(final Handler handler) {
        this.$r8$classId = 1;
        // getClass() is called only to throw NullPointerException at construction time if handler
        // is null.
        handler.getClass();
        this.zza = handler;
    }

    public zzu(final Looper looper) {
        this.$r8$classId = 2;
        this.zza = new zao(looper, (byte) 4);
    }

    @Override
    public final void execute(final Runnable runnable) {
        final byte classId = this.$r8$classId;
        final Handler handler = this.zza;
        switch (classId) {
            case 1: {
                // Fails fast with NullPointerException on a null runnable before anything is
                // posted.
                runnable.getClass();
                // Handler.post returns false when the looper is quitting. This variant turns that
                // into RejectedExecutionException instead of silently dropping the runnable.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            }
            case 0: {
                ((zao) handler).post(runnable);
                return;
            }
            default: {
                ((zao) handler).post(runnable);
                return;
            }
        }
    }
}
