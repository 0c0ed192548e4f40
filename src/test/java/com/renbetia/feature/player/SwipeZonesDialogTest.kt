package com.renbetia.feature.player

import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbetia.feature.player.impl.presentation.mobile.components.dialog.SwipeZonesDialog
import com.renbetia.testing.HiltTestActivity
import com.renbetia.testing.PHONE
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = PHONE)
class SwipeZonesDialogTest {

    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aHandleDraggedOverSeveralMovesReportsTheWholeDrag() {
        var reported = Triple(0f, 0f, 0)
        Robolectric.buildActivity(HiltTestActivity::class.java).setup().get().setContent {
            SwipeZonesDialog(20f, 30f, 50f, { volume, brightness, seek -> reported = Triple(volume, brightness, seek) }, {}, {})
        }
        // The dialog's body, which merges the labels, is as wide as the frame; brightness's line is at 30 %.
        val body = compose.onNodeWithText("Яркость").fetchSemanticsNode().boundsInRoot
        drag(Offset(body.left + body.width * 0.3f, body.center.y), Offset(body.width * 0.05f, 0f))
        assertEquals(50f, reported.second, 0.01f)

        compose.onNodeWithText("Горизонтальные").performClick()
        // Seek's line (50 %) is midway between the labels at the top and bottom of the 380 dp frame.
        val top = compose.onNodeWithText("Список серий", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top
        val bottom = compose.onNodeWithText("Перемотка", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.bottom
        drag(Offset(body.center.x, (top + bottom) / 2), Offset(0f, with(compose.density) { 19.dp.toPx() }))
        assertEquals(30, reported.third)
    }

    /** Four moves of [step] past the touch slop (which the detector leaves out), one a frame as a device sends them. */
    private fun drag(from: Offset, step: Offset) {
        compose.onRoot().performTouchInput { down(from); moveBy(step * (1 + viewConfiguration.touchSlop / step.getDistance())) }
        repeat(3) { compose.onRoot().performTouchInput { moveBy(step) } }
        compose.onRoot().performTouchInput { up() }
    }
}
