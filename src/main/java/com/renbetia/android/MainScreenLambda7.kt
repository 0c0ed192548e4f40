/*
 * Composes the main scaffold body. It takes the scaffold's padding and bundles it with the
 * navigation, user, update, notification, progress and player inputs into a MainScreenLambda11
 * content lambda. That lambda is then rendered inside ProvideCardFavorites, which also receives
 * the exit callback.
 */
package com.renbetia.android

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation.NavHostController
import com.renbetia.feature.auth.impl.domain.model.CurrentUser
import com.renbetia.feature.main.impl.domain.model.AppVersionResponseItem
import com.renbetia.feature.main.impl.presentation.common.main_screens.notification.NotificationSettingsUi
import com.renbetia.feature.main.impl.presentation.mobile.card_favorites.ProvideCardFavorites

class MainScreenLambda7(
    val `$onExitRequested`: () -> Unit,
    val `$navController`: NavHostController,
    val `$isInPiP`: Boolean,
    val `$currentUser`: CurrentUser?,
    val `$isAuthorized`: Boolean,
    val `$releaseVersion`: String,
    val `$onCheckUpdate`: () -> Unit,
    val `$onDownloadUpdate`: () -> Unit,
    val `$onDownloadClick`: (AppVersionResponseItem?) -> Unit,
    val `$onNotificationSettingsChanged`: (NotificationSettingsUi) -> Unit,
    val `$totalProgress`: ParcelableSnapshotMutableIntState,
    val `$onPlayerNavigateBack`: () -> Unit,
    val `$watchedWideDialogState`: MutableState<Boolean>
) : (PaddingValues, GapComposer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: GapComposer, intValue: Int) {
        var intValue = intValue
        // When the caller has not encoded the padding's change status, the composer compares it
        // itself, setting 0x4 if it changed and 0x2 if not.
        if ((intValue and 0x6) == 0) {
            intValue = intValue or (if (composer.changed(paddingValues)) 0x4 else 0x2)
        }
        // Skipping is possible only when the flags masked with 0x13 equal 0x12, which needs the
        // 0x2 "unchanged" bit for the padding. Otherwise the body runs.
        if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 0x12)) {
            // A fresh content lambda is built on each run, capturing the current padding and state
            // holders.
            val lambda = com.renbetia.android.MainScreenLambda11(
                `$navController`,
                paddingValues,
                `$isInPiP`,
                `$currentUser`,
                `$isAuthorized`,
                `$releaseVersion`,
                `$onCheckUpdate`,
                `$onExitRequested`,
                `$onDownloadUpdate`,
                `$onDownloadClick`,
                `$onNotificationSettingsChanged`,
                `$totalProgress`,
                `$onPlayerNavigateBack`,
                `$watchedWideDialogState`
            )
            // rememberComposableLambda keeps one wrapper under the given key and updates it with
            // the newly built content, so recompositions reuse the same instance.
            ProvideCardFavorites(
                `$onExitRequested`,
                null,
                rememberComposableLambda(
                    469512971,
                    lambda,
                    composer
                ),
                composer,
                0x180
            )
        } else {
            // Skipping still has to advance past this group so later slots line up.
            composer.skipToGroupEnd()
        }
    }
}
