/*
 * Opens a link with ACTION_VIEW, trying a second link if starting the first throws.
 */
package com.renbetia.core.presentation.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.browserIntent(dataLinc: String, secondVariantLinc: String = dataLinc) {
    val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(dataLinc))

    val secondIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(secondVariantLinc))

    try {

        startActivity(intent)

    } catch(e: Exception) {

        e.printStackTrace()

        // The second link defaults to the first, so a retry repeats it; a second failure is only
        // printed.
        try {

            startActivity(secondIntent)

        } catch(e: Exception) {

            e.printStackTrace()
        }
    }
}
