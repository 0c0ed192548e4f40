/*
 * Holds an audio track's id, name and language; equality compares all three.
 */
package com.renbetia.android.model

data class AudioTrackReceived(
        val id: String,
        val name: String,
        val language: String,
)
