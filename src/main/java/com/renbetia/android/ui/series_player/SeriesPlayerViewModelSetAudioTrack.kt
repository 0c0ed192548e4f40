/*
 * Switches the player to a chosen audio track in three passes over its track selection parameters.
 * It drops existing audio overrides, then sets the track's language as preferred, then scans the
 * current audio groups for a format matching both language and label and adds an override for it.
 * Each pass rebuilds from the parameters the previous pass wrote, so the order matters. The chosen
 * track is published to _currentAudioTrack before the player is touched.
 */
package com.renbetia.android.ui.series_player

import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.renbetia.android.model.AudioTrackReceived
import kotlinx.coroutines.launch

// Установка аудиодорожки
fun SeriesPlayerViewModel.setAudioTrack(audioTrack: AudioTrackReceived) {
    viewModelScope.launch {
        with(player) {
            try {
                _currentAudioTrack.value = audioTrack
                // Clearing first stops an override from an earlier choice from outliving this one.
                // The cast assumes DefaultTrackSelector parameters; if it fails, the catch below
                // absorbs the exception.
                trackSelectionParameters = (trackSelectionParameters as DefaultTrackSelector.Parameters).buildUpon()
                    .clearOverridesOfType(C.TRACK_TYPE_AUDIO) // Очистка переопределений аудиодорожек
                    .build()

                // Установка предпочитаемого языка
                trackSelectionParameters = (trackSelectionParameters as DefaultTrackSelector.Parameters).buildUpon()
                    .setPreferredAudioLanguage(audioTrack.language)
                    .build()

                // Установка аудио дорожки
                val audioTrackGroups = currentTracks.groups.filter { trackGroup ->
                    trackGroup.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO
                }

                // A match needs equal language and label, so two tracks in one language are told
                // apart by label. With no match, only the preferred language applies.
                for (group in audioTrackGroups) {
                    for (index in 0 until group.length) { // Итерация по элементам в группе
                        val format = group.getTrackFormat(index)

                        // Выбираем аудио дорожку по языку и названию
                        if (format.language == audioTrack.language && format.label == audioTrack.name) {
                            // Устанавливаем переопределение дорожки
                            trackSelectionParameters = (trackSelectionParameters as DefaultTrackSelector.Parameters).buildUpon()
                                .addOverride(TrackSelectionOverride(group.mediaTrackGroup, index)) // Установка дорожки
                                .build()
                            break // Выходим после выбора нужной дорожки
                        }
                    }
                }

                // Применение настроек
                trackSelectionParameters = trackSelectionParameters
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }
}
