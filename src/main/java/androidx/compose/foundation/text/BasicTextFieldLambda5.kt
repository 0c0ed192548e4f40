/*
 * Re-runs BasicTextField with the values captured at construction. Each invoke passes the stored
 * arguments, the composer it is given, an adjusted changed mask and the defaults mask to the
 * BasicTextFieldKt.BasicTextField overload that takes a defaults argument.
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

class BasicTextFieldLambda5(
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
    private val defaults: Int,
) : (GapComposer, Int) -> Unit {
    override fun invoke(composer: GapComposer, integer: Int) {
        // Bit 0 is always set on changed before forwarding, while defaults is passed on as it is.
        val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
        // Arguments follow the constructor order, with the composer and then the two masks at the
        // end.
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
            updateChangedFlags,
            defaults
        )
    }
}
