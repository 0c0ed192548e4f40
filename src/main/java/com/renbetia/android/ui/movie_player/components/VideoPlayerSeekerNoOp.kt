/*
 * Shared empty lambda for callbacks that should do nothing.
 */
package com.renbetia.android.ui.movie_player.components

internal val NoOp: () -> Unit = {}
