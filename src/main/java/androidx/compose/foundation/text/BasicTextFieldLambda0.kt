/*
 * Re-runs the BasicTextField composable with the values captured at construction. Each invoke
 * passes the stored manager, modifier, enabled flag, style, keyboard options, line limits, cursor
 * brush, pool and scroll state to BasicTextFieldKt.BasicTextField, together with the composer it
 * is given and an adjusted changed mask.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.room.RoomConnectionManager
import okhttp3.ConnectionPool

class BasicTextFieldLambda0(
    private val manager: RoomConnectionManager,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val textStyle: TextStyle,
    private val keyboardOptions: KeyboardOptions,
    private val lineLimits: TextFieldLineLimits,
    private val cursorBrush: SolidColor,
    private val pool: ConnectionPool?,
    private val scrollState: ScrollState,
    private val changed: Int,
) : (GapComposer, Int) -> Unit {
    override fun invoke(composer: GapComposer, integer: Int) {
        // Bit 0 of the captured changed mask is forced on (0b110 becomes 0b111) before
        // Updater.updateChangedFlags reworks it. The integer passed to invoke plays no part.
        val updateChangedFlags = Updater.updateChangedFlags(changed or 0x1)
        BasicTextFieldKt.BasicTextField(
            manager,
            modifier,
            enabled,
            textStyle,
            keyboardOptions,
            lineLimits,
            cursorBrush,
            pool,
            scrollState,
            composer,
            updateChangedFlags
        )
    }
}
