/*
 * Checked exception carrying only a message, with no cause attached.
 */
package com.renbetia.feature.player.impl.presentation.common.utils;

public final class AudioDecoderFallbackReport$Failed extends Exception {
    public AudioDecoderFallbackReport$Failed(String message) {
        super(message);
    }
}
