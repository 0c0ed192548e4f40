/*
 * Five single-argument callbacks share one class, each pairing a Boolean f$0 with an untyped f$1,
 * and `$r8$classId` picks which one runs. They cover slider accessibility semantics, a
 * lifecycle-bound back handler toggle, a graphics-layer alpha, swipe-to-dismiss anchors, and two
 * reducers that return updated copies of a series screen state and a profile notification-settings
 * state. The secondary constructor only reorders its arguments into the primary one. Branches that
 * configure a receiver return Unit, while the reducers build new objects with copy and return the
 * new state.
 */
package androidx.compose.material3

import androidx.activity.compose.`BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`
import androidx.activity.compose.ComposePredictiveBackHandler
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.domain.model.FavoritesResponse
import com.renbetia.feature.main.impl.domain.model.NotificationsSettings
import com.renbetia.feature.main.impl.domain.model.Series
import com.renbetia.feature.main.impl.domain.model.UserFavoriteInSeries
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.NotificationSettingsUi
import com.renbetia.feature.main.impl.presentation.common.movie_series_view.series_view.contract.SeriesState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract.ProfileState
import kotlin.math.roundToInt

class `SliderKt$$ExternalSyntheticLambda6`(
    @JvmField val `f$1`: Any?,
    @JvmField val `f$0`: Boolean,
    @JvmField val `$r8$classId`: Byte
) : Function1<Any?, Any?> {
    constructor(enabled: Boolean, arg: Any?, classId: Byte) : this(arg, enabled, classId)

    override fun invoke(p: Any?): Any? {
        val unit = Unit
        // `$r8$classId` selects which of the merged lambda bodies runs
        return when (`$r8$classId`.toInt()) {
            0 -> {
                val consumer = p as SemanticsPropertyReceiver
                // A disabled slider is marked Disabled in semantics, and an enabled one sets
                // nothing here.
                if (!`f$0`) {
                    consumer.set(SemanticsProperties.Disabled, unit)
                }

                val currentPct = (`f$1` as SliderState).valueState
                // The state description rounds valueState to two decimals: 0.4567 becomes 45.67,
                // rounds to 46, and is shown as 0.46.
                val pctDisplay = ((100f * currentPct).roundToInt() / 100f).toString()
                consumer.set(SemanticsProperties.StateDescription, pctDisplay)

                // SetProgress is handled by the snapping branch (id 2) of the companion lambda
                // class. Its Boolean result tells accessibility whether the value actually
                // changed.
                val setProgressAction = `SliderKt$$ExternalSyntheticLambda3`(`f$1` as SliderState, (2).toByte())
                consumer.set(
                    SemanticsActions.SetProgress,
                    AccessibilityAction(null, setProgressAction as (Float) -> Boolean)
                )
                unit
            }

            1 -> {
                val scopeTarget = `f$1` as ComposePredictiveBackHandler
                val scope = p as LifecycleStartStopEffectScope
                // When the lifecycle starts, back handling is enabled or disabled from f$0. The
                // returned object is what the effect keeps to run on stop or dispose.
                scopeTarget.setBackEnabled(`f$0`)
                `BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1`(scope, scopeTarget, 1)
            }

            2 -> {
                val scope = p as ReusableGraphicsLayerScope
                // When f$0 is true, alpha is fixed at 1 and the provider is not called. Otherwise
                // the provider in f$1 is read every time this block runs.
                val alphaCalculation = if (`f$0`) 1f else (`f$1` as Function0<Number>).invoke().toFloat()
                scope.alpha = alphaCalculation
                unit
            }

            3 -> {
                val config = p as DraggableAnchorsConfig<SwipeToDismissBoxValue>
                val size = `f$1` as IntSize
                // Anchors are placed in pixels from the measured width. For a width of 300,
                // Settled is at 0, EndToStart at -300, and StartToEnd at 300 only when f$0 allows
                // that direction.
                val width = size.width.toFloat()

                config.at(SwipeToDismissBoxValue.Settled, 0.0f)
                if (`f$0`) {
                    config.at(SwipeToDismissBoxValue.StartToEnd, width)
                }
                config.at(SwipeToDismissBoxValue.EndToStart, -width)
                unit
            }

            4 -> {
                val successResult = `f$1` as MyResult.Success<*>
                val stateObj = p as SeriesState
                val voices = stateObj.voices
                // Only the third property changes; the others keep their current values
                val updatedVoices = voices.copy(voices.component1(), voices.component2(), `f$0`)

                // Without a series, the result has series set to null. With one, only the notify
                // flag of its favorite entry is replaced from the response, and a missing favorite
                // stays null.
                var updatedSeries: Series? = null
                val seriesTarget = stateObj.series
                if (seriesTarget != null) {
                    val oldFav = seriesTarget.userFavoriteInSeries
                    val newFav = if (oldFav != null) {
                        // The cast requires the success data to be a FavoritesResponse.
                        val rawData = successResult.data as FavoritesResponse
                        UserFavoriteInSeries(
                            oldFav.id,
                            oldFav.kind,
                            rawData.notify,
                            oldFav.voices
                        )
                    } else {
                        null
                    }
                    updatedSeries = seriesTarget.copy(userFavoriteInSeries = newFav)
                }

                val updatedStateObj = stateObj.copy(
                    series = updatedSeries,
                    voices = updatedVoices
                )
                updatedStateObj
            }

            else -> {
                val clickedItemTitle = `f$1` as String
                val profileState = p as ProfileState
                val settingsStateObj = profileState.notificationSettingsState

                var changedState = settingsStateObj.changedState
                val initialOriginalState = settingsStateObj.initialState

                // Edits start from the pending changes, fall back to the saved settings, and then
                // fall back to an all-null settings object.
                if (changedState == null) {
                    changedState = if (initialOriginalState != null) {
                        initialOriginalState
                    } else {
                        NotificationsSettings(null, null, null)
                    }
                }

                // Each known title writes f$0 into one positional field of the settings. An
                // unknown title leaves the settings as they are, but the list below is still
                // rebuilt.
                when (clickedItemTitle) {
                    "Push" -> changedState = changedState.copy(changedState.component1(), `f$0`)
                    "\u0415-mail" -> changedState = changedState.copy(`f$0`)
                    "Telegram" -> changedState = changedState.copy(
                        changedState.component1(),
                        changedState.component2(),
                        `f$0`
                    )
                }

                val listUi = settingsStateObj.notificationList
                val updatedListUi = ArrayList<NotificationSettingsUi>()

                // Only list entries whose title equals the clicked one are rebuilt with the new
                // flag. All other entries are reused, and the order is kept.
                for (lItem in listUi) {
                    val itemTitle = lItem.title
                    if (itemTitle == clickedItemTitle) {
                        val updatedItem = NotificationSettingsUi(
                            itemTitle!!,
                            `f$0`,
                            lItem.iconRes
                        )
                        updatedListUi.add(updatedItem)
                    } else {
                        updatedListUi.add(lItem)
                    }
                }

                // isChanged compares against the saved settings, so switching an item back to its
                // saved value clears the flag. When there are no saved settings, any edited result
                // counts as changed.
                val newSettingsState = settingsStateObj.copy(
                    notificationList = updatedListUi,
                    changedState = changedState,
                    isChanged = (changedState != initialOriginalState)
                )

                profileState.copy(notificationSettingsState = newSettingsState)
            }
        }
    }
}
