package com.renbetia.core.presentation.mobile.designsystem.components.loading_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The spinner at the end of a paged list: shown while the next page is being appended.
 */
@Composable
fun Appending(
    modifier: Modifier,
    contentPadding: PaddingValues,
    isLoading: Boolean,
    isAppending: Boolean,
) {
    if (isLoading && isAppending) {
        Box(modifier.fillMaxWidth().padding(contentPadding), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.onPrimary)
        }
    }
}
