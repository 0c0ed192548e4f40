/*
 * Executor that runs each submitted runnable at once, on the thread that calls execute, with no
 * queue. A shared instance with id 2 is built when the class loads. getInstance lazily builds a
 * second shared instance with id 1.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class zzt implements Executor {
    public final byte $r8$classId;
    /**
     * Volatile, so once getInstance publishes the instance, any thread that reads it sees it fully
     * built.
     */
    public static volatile zzt sDirectExecutor;
    public static final zzt zza;

    static {
        zza = new zzt((byte) 2);
    }

    public zzt(final byte classId) {
        this.$r8$classId = classId;
    }

    /**
     * Double-checked locking: the fast path returns without locking once the instance exists. The
     * second check, made under the class lock, keeps two racing threads from each creating one.
     */
    public static zzt getInstance() {
        if (zzt.sDirectExecutor != null) {
            return zzt.sDirectExecutor;
        }
        synchronized (zzt.class) {
            if (zzt.sDirectExecutor == null) {
                zzt.sDirectExecutor = new zzt((byte) 1);
            }
            return zzt.sDirectExecutor;
        }
    }

    // Every variant runs the task on the calling thread.
    @Override
    public final void execute(final Runnable runnable) {
        switch (this.$r8$classId) {
            case 2: {
                runnable.run();
                return;
            }
            case 0: {
                runnable.run();
                return;
            }
            default: {
                runnable.run();
                return;
            }
        }
    }
}
