/*
 * Adapts one task listener or one success continuation to the zzq callback zza(zzw). Each of the
 * five constructors fixes $r8$classId at 0 to 4. For ids 0 to 3, zzb is a fresh lock object and
 * zzc is the listener. For id 4, zzb holds the SuccessContinuation and zzc the next zzw. zza(zzw)
 * then filters on the task's state. Most ids hand a runnable carrying this instance and the task
 * to the executor in zza. Only id 0 calls its listener directly.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class zzh implements zzq, OnSuccessListener, OnFailureListener, OnCanceledListener {
    // Selects which listener type this instance relays to.
    public final byte $r8$classId;
    public final Executor zza;
    /**
     * Holds a listener for ids 0 to 3 and the next zzw for id 4, so its real type depends on
     * $r8$classId.
     */
    public final Object zzc;
    /**
     * For ids 0 to 3 this is a private Object used only as a monitor; for id 4 it is the
     * SuccessContinuation.
     */
    public final Object zzb;

    /**
     * The executor must be a zzt, because case 0 of zza casts it back to zzt.
     */
    public zzh(final zzt executor, final OnCanceledListener onCanceledListener) {
        this.$r8$classId = 0;
        this.zzb = new Object();
        this.zza = executor;
        this.zzc = onCanceledListener;
    }

    public zzh(final Executor executor, final OnCompleteListener onCompleteListener) {
        this.$r8$classId = 1;
        this.zzb = new Object();
        this.zza = executor;
        this.zzc = onCompleteListener;
    }

    public zzh(final Executor executor, final OnFailureListener onFailureListener) {
        this.$r8$classId = 2;
        this.zzb = new Object();
        this.zza = executor;
        this.zzc = onFailureListener;
    }

    public zzh(final Executor executor, final OnSuccessListener onSuccessListener) {
        this.$r8$classId = 3;
        this.zzb = new Object();
        this.zza = executor;
        this.zzc = onSuccessListener;
    }

    /**
     * This is the only constructor that leaves zzb without a new lock object; it uses id 4, which
     * takes the default branch of zza.
     */
    public zzh(final Executor executor, final SuccessContinuation successContinuation, final zzw next) {
        this.$r8$classId = 4;
        this.zza = executor;
        this.zzb = successContinuation;
        this.zzc = next;
    }

    /**
     * Reached only for id 3. A task that is not successful is ignored, so the success listener is
     * scheduled only for successful tasks, through a zzc runnable tagged 18.
     */
    private final void zza$com$google$android$gms$tasks$zzn(final zzw task) {
        if (task.isSuccessful()) {
            synchronized (this.zzb) {
            }
            this.zza.execute(new zzc(this, false, task, (byte) 18));
            return;
        }
    }

    /**
     * The three callbacks below cast zzc to zzw. This matches only instances from the
     * five-argument constructor; for ids 0 to 3, zzc holds a listener.
     */
    @Override
    public final void onCanceled() {
        ((zzw) this.zzc).zze();
    }

    @Override
    public final void onFailure(final Exception ex) {
        ((zzw) this.zzc).zzc(ex);
    }

    @Override
    public final void onSuccess(final Object result) {
        ((zzw) this.zzc).zza(result);
    }

    @Override
    public final void zza(final zzw task) {
        switch (this.$r8$classId) {
            case 0: {
                // Id 0 acts only when the task's zzd flag is set. The cancel listener then runs on
                // the calling thread while holding zzb, not through the executor.
                if (task.zzd) {
                    synchronized (this.zzb) {
                    }
                    ((zzt) this.zza).getClass();
                    final Object lock = this.zzb;
                    synchronized (lock) {
                        ((OnCanceledListener) this.zzc).onCanceled();
                    }
                }
                return;
            }
            case 1: {
                // Id 1 posts for every task state, whether successful, failed or flagged zzd.
                synchronized (this.zzb) {
                }
                this.zza.execute(new zzc(this, false, task, (byte) 17));
                return;
            }
            case 2: {
                // Id 2 posts only when the task is neither successful nor flagged zzd. For
                // example, a successful task or one with zzd set posts nothing.
                if (!task.isSuccessful() && !task.zzd) {
                    synchronized (this.zzb) {
                    }
                    this.zza.execute(new zze(this, false, task, (byte) 21));
                }
                return;
            }
            case 3: {
                this.zza$com$google$android$gms$tasks$zzn(task);
                return;
            }
            default: {
                // Id 4 posts a zze runnable tagged 22 unconditionally, whatever the task's state.
                final zze command = new zze(this, false, task, (byte) 22);
                this.zza.execute(command);
                return;
            }
        }
    }
}
