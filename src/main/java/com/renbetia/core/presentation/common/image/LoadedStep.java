/*
 * Immutable record of a bitmap, its index and an isSampled flag, all set once by the constructor.
 */
package com.renbetia.core.presentation.common.image;

import android.graphics.Bitmap;

public final class LoadedStep {
    public final Bitmap bitmap;
    public final int index;
    public final boolean isSampled;

    public LoadedStep(int index, Bitmap bitmap, boolean isSampled) {
        this.index = index;
        this.bitmap = bitmap;
        this.isSampled = isSampled;
    }
}
