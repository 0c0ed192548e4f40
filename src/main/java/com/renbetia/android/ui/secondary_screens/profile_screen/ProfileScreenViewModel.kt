/*
 * Exposes profile state as read-only StateFlows backed by private mutable flows. The theme starts
 * from the app_theme preference and falls back to SYSTEM when that is unset. The version list
 * starts empty and is filled once by a coroutine started at construction.
 */
package com.renbetia.android.ui.secondary_screens.profile_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renbetia.android.data.downloader.AndroidDownloader
import com.renbetia.android.data.repository.SakhCastRepository
import com.renbetia.android.ui.theme.ThemeMode
import com.renbetia.android.ui.theme.ThemePreferences

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileScreenViewModel(
    private val sakhCastRepository: SakhCastRepository,
    val downloader: AndroidDownloader,
    val themePreferences: ThemePreferences
) : ViewModel() {

    private val _appVersionsList = MutableStateFlow<List<String>>(emptyList())
    val appVersionsList = _appVersionsList.asStateFlow()

    /**
     * valueOf throws if the stored text is not exactly the name of a ThemeMode.
     */
    private val _currentTheme = MutableStateFlow(
        ThemeMode.valueOf(
            themePreferences.sharedPreferences.getString(
                "app_theme",
                ThemeMode.SYSTEM.name
            ) ?: ThemeMode.SYSTEM.name
        )
    )
    val currentTheme = _currentTheme.asStateFlow()

    init {
        viewModelScope.launch {
            val versionsList = sakhCastRepository.getVersionsList()
            // dropLast(10) keeps all but the last ten entries, so 15 versions leave 5 and ten or
            // fewer leave an empty list. A null result also gives an empty list.
            _appVersionsList.value = versionsList?.dropLast(10) ?: emptyList()
        }
    }

}
