/*
 * Hosts four composable bodies for loading screens in one function object. The classId byte picks
 * which body invoke runs, and values, the PaddingValues passed in, feeds every branch. Branch 0
 * lays out a lazy vertical grid and branch 1 a lazy column, each using 16 spacings and a content
 * lambda remembered in the composer. Branch 2 and all remaining classIds hand values to
 * LoadingNotificationScreen or LoadingPersonScreen. p0 must be a GapComposer and p1 an Int, and
 * every branch returns Unit.
 */
package com.renbetia.feature.main.impl.presentation.mobile.person

import androidx.camera.camera2.adapter.`ZslControlImpl$$ExternalSyntheticLambda1`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.common.base.Preconditions
import com.google.common.base.Suppliers
import com.renbetia.core.presentation.mobile.designsystem.Dimens
import com.renbetia.feature.main.impl.presentation.mobile.main_screens.notification_screen.NotificationScreenKt

/**
 * values is the only layout input. Branch 0 adds it into the grid's content padding, branch 1
 * applies it as a padding modifier on the list, and the last two branches forward it unchanged.
 */
class LoadingPersonScreenLambda0(
    @JvmField val values: PaddingValues,
    // Selects which composable body this instance runs
    @JvmField val classId: Byte
) : Function2<Any?, Any?, Any> {

    /**
     * The Int argument is dropped, so two instances that differ only in i behave identically.
     */
    constructor(values: PaddingValues, i: Int, classId: Byte) : this(values, classId)

    /**
     * Casting p0 or p1 to the wrong type throws ClassCastException before anything is emitted.
     */
    override fun invoke(p0: Any?, p1: Any?): Any {
        // Composer.Companion.Empty is what rememberedValue returns while nothing is stored yet.
        // The branches compare against it by identity to decide whether to create their content
        // lambda.
        val policy: NeverEqualPolicy = Composer.Companion.Empty
        val unit = Unit
        when (classId.toInt()) {
            0 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                // The first argument is p1's low bit, and the second is true unless p1's two low
                // bits equal 2. For example, p1 = 2 gives (0, false) and p1 = 3 gives (1, true).
                // When shouldExecute returns false, skipToGroupEnd keeps what the composer emitted
                // last time.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Columns are adaptive with a 130 minimum size, so the column count follows
                    // the available width instead of being fixed.
                    val adaptive = GridCells.Adaptive(130.0F)
                    val element: FillElement = SizeKt.FillWholeMaxSize
                    val dialogButtonHorizontalPadding = Dimens.dialogButtonHorizontalPadding
                    // Two separate but equal spacings of 16 are built here. aligned1 goes into the
                    // fifth argument of the grid call and aligned into the sixth.
                    val aligned = Arrangement.SpacedAligned(16.0F, true,
                        `ZslControlImpl$$ExternalSyntheticLambda1`(26.toByte()))
                    val aligned1 = Arrangement.SpacedAligned(16.0F, true,
                        `ZslControlImpl$$ExternalSyntheticLambda1`(26.toByte()))
                    // The caller's insets are added on top of the grid's own 16. For example,
                    // values reporting top 24 and bottom 48 gives content padding start 16, top
                    // 40, end 16, bottom 64.
                    val top = values.calculateTopPadding_D9Ej5fM() + 16.0F
                    val bottom = values.calculateBottomPadding_D9Ej5fM() + 16.0F
                    val contentPadding = PaddingValuesImpl(16.0F, top, 16.0F, bottom)
                    // On the first composition the sentinel comes back, so a new lambda is stored.
                    // Later recompositions read that same instance back, and the grid keeps
                    // receiving an unchanged content object.
                    var content: Any? = composer.rememberedValue()
                    if (content === policy) {
                        content = `PersonScreenKt$$ExternalSyntheticLambda6`(27.toByte())
                        composer.updateRememberedValue(content)
                    }
                    Suppliers.LazyVerticalGrid(
                        adaptive,
                        element,
                        null,
                        contentPadding,
                        aligned1,
                        aligned,
                        null,
                        false,
                        null,
                        content as Function1<*, *>,
                        composer,
                        48,
                        6,
                        916
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            1 -> {
                val composer = p0 as GapComposer
                val intValue = p1 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Unlike branch 0, values pads the list itself from outside. The list's own
                    // content padding stays 16 at start and end and 0 at top and bottom.
                    val modifier: Modifier = OffsetKt.padding(values, Modifier.Companion)
                    val contentPadding: PaddingValuesImpl =
                        OffsetKt.`PaddingValues_a9UjIt4$default`(16.0F, 0.0F, 16.0F, 0.0F, 10)
                    // CenterHorizontally and a 16 spacing are passed to the list along with the
                    // remembered content.
                    val horizontal = Alignment.Companion.CenterHorizontally
                    val aligned = Arrangement.SpacedAligned(16.0F, true,
                        `ZslControlImpl$$ExternalSyntheticLambda1`(26.toByte()))
                    // This is this branch's own remembered slot, filled once in the same way as
                    // branch 0's but with a separately built lambda.
                    var content: Any? = composer.rememberedValue()
                    if (content === policy) {
                        content = `PersonScreenKt$$ExternalSyntheticLambda6`(6.toByte())
                        composer.updateRememberedValue(content)
                    }
                    Preconditions.LazyColumn(
                        modifier,
                        null,
                        contentPadding,
                        aligned,
                        horizontal,
                        null,
                        false,
                        null,
                        content as Function1<*, *>,
                        composer,
                        805527936,
                        458
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            2 -> {
                val composer = p0 as GapComposer
                // p1 is cast only to check its type. The nested screen receives flags from
                // Updater.updateChangedFlags(1), not from p1.
                p1 as Int
                NotificationScreenKt.LoadingNotificationScreen(
                    this.values,
                    composer,
                    Updater.updateChangedFlags(1)
                )
                return unit
            }

            else -> {
                // Any classId other than 0, 1 or 2 lands here, including negative bytes, because
                // toInt keeps the sign.
                val composer = p0 as GapComposer
                p1 as Int
                PersonScreenKt.LoadingPersonScreen(
                    this.values,
                    composer,
                    Updater.updateChangedFlags(1)
                )
                return unit
            }
        }
    }
}
