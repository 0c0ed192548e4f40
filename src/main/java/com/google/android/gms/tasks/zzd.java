/*
 * Relays task results and posts follow-up work to an executor. The success, failure and cancel
 * callbacks each pass their argument straight to the zzw in zzc, calling zza, zzc or zze on it.
 * When zza(zzw) is called, it wraps this instance and the given task in a runnable and hands it to
 * the executor in zza. $r8$classId picks the runnable class.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class zzd implements zzq, OnSuccessListener, OnFailureListener, OnCanceledListener {
    // Selects which runnable is posted when the task completes.
    public final byte $r8$classId;
    /**
     * Every runnable built in zza(zzw) goes through this executor, so the thread it runs on is up
     * to the executor.
     */
    public final Executor zza;
    public final Continuation zzb;
    public final zzw zzc;

    /**
     * Arguments are stored as given, with no null checks; only a classId of 0 is told apart later.
     */
    public zzd(final Executor executor, final Continuation continuation, final zzw task, final byte classId) {
        this.$r8$classId = classId;
        this.zza = executor;
        this.zzb = continuation;
        this.zzc = task;
    }

    @Override
    public final void onCanceled() {
        this.zzc.zze();
    }

    @Override
    public final void onFailure(final Exception ex) {
        this.zzc.zzc(ex);
    }

    @Override
    public final void onSuccess(final Object result) {
        this.zzc.zza(result);
    }

    @Override
    public final void zza(final zzw task) {
        // Only 0 selects zzc; any other byte, such as 1 or -1, falls to default and posts zze.
        // Both are built with false and byte 0.
        switch (this.$r8$classId) {
            default: {
                final zze command = new zze(this, false, task, (byte) 0);
                this.zza.execute(command);
                return;
            }
            case 0: {
                final zzc command2 = new zzc(this, false, task, (byte) 0);
                this.zza.execute(command2);
                return;
            }
        }
    }
}
