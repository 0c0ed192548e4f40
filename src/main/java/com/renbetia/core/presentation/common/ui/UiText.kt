/*
 * Represents text for the UI as a literal string, a string resource with arguments, a
 * quantity-based plural, or a joined list of other texts. Either overload of asString resolves any
 * of these to a String, inside a composition or through a Context.
 */
package com.renbetia.core.presentation.common.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.renbetia.android.R

sealed interface UiText {
    data class DynamicString(val value: String) : UiText
    /**
     * Not a data class, so two instances are equal only when they are the same object.
     */
    class StringResource(
        @param:StringRes val id: Int,
        val args: Array<Any> = arrayOf()
    ) : UiText
    /**
     * Both asString overloads always format R.plurals.episodes_added_to_downloads, so only
     * quantity and the first argument vary; args [3, "x"] passes just 3, and empty args pass a
     * single null.
     */
    class PluralResource(
        val quantity: Int,
        val args: Array<Any>
    ) : UiText
    /**
     * Parts are resolved recursively, so [DynamicString("a"), DynamicString("b")] gives "a" and
     * "b" on separate lines by default.
     */
    data class Joined(
        val parts: List<UiText>,
        val separator: String = "\n"
    ) : UiText

    // The plural string takes exactly one format argument.
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun asString(): String = when (this) {
        is DynamicString -> value
        is StringResource -> stringResource(id = id, formatArgs = *args)
        is PluralResource -> pluralStringResource(
            id = R.plurals.episodes_added_to_downloads,
            count = quantity,
            formatArgs = *(args.copyOf(1) as Array<Any>)
        )
        is Joined -> parts.map { it.asString() }.joinToString(separator)
    }
    fun asString(context: Context): String {
        return when(this) {
            is DynamicString -> value
            is StringResource -> context.getString(id, *args)
            is PluralResource -> context.resources.getQuantityString(
                R.plurals.episodes_added_to_downloads,
                quantity,
                *args.copyOf(1)
            )
            is Joined -> parts.joinToString(separator) { it.asString(context) }
        }
    }
}
