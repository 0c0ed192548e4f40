/*
 * Two Compose dialog bodies share one string and two callbacks held by the same object. Calling
 * the object renders a voice change prompt, and AdContent renders a studio advertising warning
 * with a caution icon. Each body formats the stored text into a string resource and ends with a
 * Cancel button wired to onCancel and an OK button wired to onOk. No state is kept and nothing
 * here closes the dialog: the callbacks run only when a button is clicked.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.renbetia.android.R
import com.renbetia.core.presentation.mobile.designsystem.theme.Colors

/**
 * Dialog bodies that show [text] and offer two actions.
 */
class VoiceChangeDialogLambda(
    private val text: String,
    private val onCancel: () -> Unit,
    private val onOk: () -> Unit
) {

    /** Body of the voice change dialog; [text] is the voice name. */
    @Composable
    operator fun invoke() {
        // The body has 16dp of padding around it and 16dp between the title, message and button
        // row, all centered across.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.voice_change_dialog_title),
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )
            // The second argument fills the resource's format placeholder, so the voice name
            // appears only where the message string declares one.
            Text(
                text = stringResource(R.string.voice_change_dialog_message, text),
                color = Color.White
            )
            // The row is as wide as its two buttons plus their 8dp gap, and the column centers it.
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onCancel is wired to Cancel and onOk to OK, in both bodies;
                // swapping the lambdas swaps what each button does.
                Button(
                    onClick = onCancel,
                    colors = ButtonDefaults.buttonColors(containerColor = Color.DarkGray)
                ) {
                    // The button labels come from the platform's own strings, so they follow the
                    // device language rather than app resources.
                    Text(text = stringResource(android.R.string.cancel))
                }
                Button(
                    onClick = onOk,
                    colors = ButtonDefaults.buttonColors(containerColor = Colors.blueColor)
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }

    /** Body of the studio advertising warning dialog; [text] is the studio name. */
    @Composable
    fun AdContent() {
        // This family is built during each composition and applied only to the advertising label;
        // the warning text below creates an equal family inline.
        val fontFamily = FontFamily(Font(R.font.mulish_semi_bold))
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null description leaves the 80dp caution icon without an accessibility label, so
            // it is treated as decoration.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_caution),
                contentDescription = null,
                modifier = Modifier.size(80.dp)
            )
            Text(
                text = stringResource(R.string.advertising),
                fontFamily = fontFamily
            )
            // Centered alignment matters because the warning may wrap onto several lines.
            Text(
                text = stringResource(R.string.studio_ad_warning, text),
                fontFamily = FontFamily(Font(R.font.mulish_semi_bold)),
                textAlign = TextAlign.Center
            )
            // The row has no width modifier, so it wraps its content and SpaceBetween adds no
            // room; only the 16dp Spacer separates the buttons.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel keeps the default button colors and adds a thin circular border in the
                // theme's onSecondary color.
                Button(
                    onClick = onCancel,
                    modifier = Modifier.border(0.5.dp, MaterialTheme.colorScheme.onSecondary, CircleShape)
                ) {
                    Text(text = stringResource(android.R.string.cancel))
                }
                Spacer(modifier = Modifier.width(16.dp))
                // All four colors are set explicitly, but the disabled pair applies only if the
                // button is disabled, and enabled is left at its default here.
                Button(
                    onClick = onOk,
                    colors = ButtonColors(
                        containerColor = Colors.blueColor,
                        contentColor = MaterialTheme.colorScheme.onSecondary,
                        disabledContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                        disabledContentColor = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}
