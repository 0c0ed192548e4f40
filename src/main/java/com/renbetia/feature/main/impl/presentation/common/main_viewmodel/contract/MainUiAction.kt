package com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract

import com.renbetia.core.domain.model.AppType
import com.renbetia.core.presentation.common.util.mvi.UIAction

/**
 * Actions of the main view model contract: the update check, the update dialog's two answers and
 * the way to the profile.
 */
sealed interface MainUiAction : UIAction {
    /** The app type is always AppType.Android. */
    data class CheckVersion(val appType: AppType = AppType.Android) : MainUiAction
    data object DownloadUpdate : MainUiAction
    data object HideUpdateDialog : MainUiAction
    data object NavigateToProfileScreen : MainUiAction
}
