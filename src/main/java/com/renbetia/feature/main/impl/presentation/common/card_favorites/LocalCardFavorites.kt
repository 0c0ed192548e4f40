package com.renbetia.feature.main.impl.presentation.common.card_favorites

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Null without a ProvideCardFavorites above: the cards then draw no favorite button.
 */
val LocalCardFavorites = staticCompositionLocalOf<CardFavorites?> { null }
