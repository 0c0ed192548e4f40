package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.states

/**
 * speedTestUrl cannot be null, unlike the nullable fields in the other states; it is empty until
 * the server gives one.
 */
internal data class SpeedTestState(
    val isLoading: Boolean = false,
    val isInitialized: Boolean = false,
    val showSpeedTest: Boolean = false,
    val speedTestUrl: String = "",
)
