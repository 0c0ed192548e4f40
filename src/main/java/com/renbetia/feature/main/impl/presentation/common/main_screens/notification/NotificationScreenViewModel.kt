/*
 * Runs the notification screen: each UI action launches a coroutine in viewModelScope that calls
 * the repository and folds the result into NotificationState through copy-based setState calls.
 * The initial fetch and refresh share the same success path but toggle different progress flags.
 * Fetch and mark-as-read failures go through onLoadError, which decides between a Logout effect, a
 * snackbar, or a screen-level loadError depending on whether a list is already shown.
 * Mark-all-read updates the cached list locally instead of fetching it again.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.notification

import androidx.lifecycle.viewModelScope
import com.renbetia.android.R
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.ui.SnackbarEvent
import com.renbetia.core.presentation.common.ui.UiText
import com.renbetia.core.presentation.common.ui.asSnackbarMessage
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.domain.model.NotificationList
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract.NotificationAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract.NotificationEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.contract.NotificationState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@HiltViewModel
internal class NotificationScreenViewModel @Inject constructor(
    private val sakhCastRepository: SakhCastRepository,
) : BaseViewModel<NotificationState, UIAction, NotificationEffect>(
    NotificationState(null, true, false, false, null)
) {
    override fun handleUIAction(action: UIAction) {
        // Every incoming UIAction is cast to NotificationAction, so passing any other action type
        // throws ClassCastException.
        when (val action = action as NotificationAction) {
            is NotificationAction.GetNotifications -> {
                viewModelScope.launch {
                    // The flag is raised inside the coroutine, and every outcome below lowers it
                    // again, so the spinner cannot get stuck after a failure.
                    setState { copy(isLoading = true) }
                    try {
                        when (val result = sakhCastRepository.getUserNotifications()) {
                            is MyResult.Success -> {
                                setState {
                                    copy(
                                        notificationsList = result.data,
                                        isLoading = false,
                                        loadError = null
                                    )
                                }
                            }

                            is MyResult.Error -> {
                                // Loading is cleared before onLoadError runs, because onLoadError
                                // reads currentState to choose between a snackbar and the error
                                // state.
                                setState { copy(isLoading = false) }
                                onLoadError(result.error)
                            }
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown so that clearing the ViewModel cancels the work
                        // instead of showing an error snackbar.
                        if (e is CancellationException) throw e
                        setState { copy(isLoading = false) }
                        // An exception without a message gives an empty string as the format
                        // argument of error_occurred.
                        SnackbarEvent.sendEvent(UiText.StringResource(R.string.error_occurred, arrayOf(e.message ?: "")))
                    }
                }
            }

            is NotificationAction.RefreshNotifications -> {
                // This is set synchronously, before the coroutine starts, so the indicator shows
                // at once. With showIndicator false, isRefreshing is left untouched and the
                // refresh runs silently.
                if (action.showIndicator) setState { copy(isRefreshing = true) }
                viewModelScope.launch {
                    try {
                        when (val result = sakhCastRepository.getUserNotifications()) {
                            is MyResult.Success -> {
                                // Success also clears isLoading, so a refresh that finishes first
                                // ends a still-pending initial load as well.
                                setState {
                                    copy(
                                        notificationsList = result.data,
                                        isLoading = false,
                                        isRefreshing = false,
                                        loadError = null,
                                    )
                                }
                            }

                            is MyResult.Error -> {
                                // Only isRefreshing is reset here. isLoading keeps whatever value
                                // it had.
                                setState { copy(isRefreshing = false) }
                                onLoadError(result.error)
                            }
                        }
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        setState { copy(isRefreshing = false) }
                        SnackbarEvent.sendEvent(UiText.StringResource(R.string.error_occurred, arrayOf(e.message ?: "")))
                    }
                }
            }

            is NotificationAction.ReadNotification -> {
                val notificationId = action.notificationId
                viewModelScope.launch {
                    // Nothing in the local state changes on success, so the item's acknowledge
                    // value stays as it was until the list is fetched again.
                    when (val result =
                        sakhCastRepository.markNotificationAsReaded(notificationId = notificationId)) {
                        is MyResult.Success -> {
                        }

                        is MyResult.Error -> {
                            onLoadError(result.error)
                        }
                    }
                }
            }

            is NotificationAction.ReadAllNotifications -> {
                viewModelScope.launch {
                    when (val result =
                        sakhCastRepository.markAllNotificationsAsReaded()) {
                        is MyResult.Success -> {
                            // Every cached item is marked acknowledged locally. For example, three
                            // items with mixed flags all become true. A null list turns into an
                            // empty NotificationList.
                            setState {
                                copy(
                                    notificationsList = NotificationList(
                                        notificationsList?.items.orEmpty().map { it.copy(acknowledge = true) }
                                    )
                                )
                            }
                        }

                        is MyResult.Error -> {
                            // The error is cast to DataError.Network. Unlike onLoadError, a
                            // non-unauthorized failure here always goes to the snackbar and never
                            // sets loadError.
                            val error = result.error as DataError.Network
                            if (error.kind == DataError.Network.Kind.UNAUTHORIZED) {
                                setEffect(NotificationEffect.Logout)
                            } else {
                                SnackbarEvent.snackBarChannel.trySend(error.asSnackbarMessage())
                            }
                        }
                    }
                }
            }
        }
    }

    // With notifications already shown the error goes to a snackbar, otherwise it becomes the screen state.
    private fun onLoadError(error: DataError.Network) {
        // An unauthorized error only emits Logout and leaves loadError and the list unchanged.
        if (error.kind == DataError.Network.Kind.UNAUTHORIZED) {
            setEffect(NotificationEffect.Logout)
            return
        }

        // With two items already shown, any earlier loadError is cleared and the message goes to
        // the snackbar. With a null or empty list, loadError is set instead.
        if (currentState.notificationsList?.items.orEmpty().isNotEmpty()) {
            setState { copy(loadError = null) }
            val flow = SnackbarEvent.snackBarChannel
            // trySend does not suspend. If the channel cannot take the message right now, it is
            // dropped rather than awaited.
            flow.trySend(error.asSnackbarMessage())
        } else {
            setState { copy(loadError = error) }
        }
    }
}
