package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.movie_view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.LinearGradient

// Full-size box painted with the given gradient.
internal fun backgroundGradient(gradient: LinearGradient): @Composable () -> Unit = {
    Box(
        Modifier
            .fillMaxSize()
            .background(gradient)
    )
}
