package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states

/**
 * Every field is required, and speedTestUrl cannot be null, unlike the nullable fields in the
 * other states.
 */
internal data class SpeedTestState(
    val isLoading: Boolean,
    val isInitialized: Boolean,
    val showSpeedTest: Boolean,
    val speedTestUrl: String,
)
