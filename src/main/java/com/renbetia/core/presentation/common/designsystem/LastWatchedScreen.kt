/*
 * A serializable data object for the last-watched screen, carrying no arguments.
 */
package com.renbetia.core.presentation.common.designsystem

import kotlinx.serialization.Serializable

@Serializable
data object LastWatchedScreen
