/*
 * Immutable pair of a bitmap and its integer index, both fixed at construction.
 */
package com.renbetia.core.presentation.common.image;

import android.graphics.Bitmap;

public final class CachedStep {
    public final Bitmap bitmap;
    public final int index;

    public CachedStep(int index, Bitmap bitmap) {
        this.index = index;
        this.bitmap = bitmap;
    }
}
