package com.renbetia.android.ui.main_screens.favorites_screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun refreshOnPull(refreshing: MutableState<Boolean>, model: FavoritesScreenViewModel) {
    // Acts only while the flag is set, and clears it when done.
    if (refreshing.value){
        model.refreshAllContent()
        // keep the refresh indicator visible for a moment
        delay(2000)
        refreshing.value = false
    }
}
