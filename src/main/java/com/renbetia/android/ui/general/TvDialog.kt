/*
 * Shows a dark dialog with an empty title and body whose OK button finishes the hosting activity.
 */
package com.renbetia.android.ui.general

import android.app.Activity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun TvDialog() {
    val context = LocalContext.current
    // onDismissRequest is empty, so back presses and outside taps leave the dialog open, and OK is
    // the only way out.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            // Confirming closes the hosting activity
            TextButton(onClick = { (context as? Activity)?.finish() }) {
                Text(text = "OK")
            }
        },
        title = {},
        text = {},
        containerColor = Color(0xFF1E2124)
    )
}
