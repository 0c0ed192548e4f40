/*
 * Names the player dialogs that can be shown, with NONE as the value for no dialog.
 */
package com.renbetia.feature.player.impl.presentation.common.model;

public enum DialogType {
    MAIN,
    QUALITY,
    SUBTITLE,
    AUDIO_TRACK,
    BUG_REPORT,
    PLAYBACK_SPEED,
    RESIZE_MODE,
    MENU,
    SWIPE_SETTINGS,
    SWIPE_ZONES,
    SEEK_STEP,
    NONE
}
