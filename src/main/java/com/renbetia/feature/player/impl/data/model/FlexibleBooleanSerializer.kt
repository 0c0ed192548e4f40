/*
 * Decodes a Boolean that JSON may carry as a boolean, a number or a string, and always encodes it
 * back as a plain boolean.
 */
package com.renbetia.feature.player.impl.data.model

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull

/** Accepts Boolean | Number (non-zero is true) | String ("true"/"1"). */
object FlexibleBooleanSerializer : KSerializer<Boolean> {

    private const val SERIAL_NAME = "com.renbetia.FlexibleBoolean"

    /**
     * Strings are trimmed and lowercased with Locale.ROOT before this check, so " TRUE " counts as
     * true and any other text, such as "yes", gives false.
     */
    private val TRUTHY_STRINGS = setOf("true", "1")

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(SERIAL_NAME, PrimitiveKind.BOOLEAN)

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }

    override fun deserialize(decoder: Decoder): Boolean {
        // Outside JSON formats, only a real boolean decodes.
        val jsonDecoder = decoder as? JsonDecoder ?: return decoder.decodeBoolean()
        // A JSON boolean is tried first, then an integer (5 gives true, 0 false), then the
        // strings; null, arrays and objects give false instead of failing.
        return when (val element = jsonDecoder.decodeJsonElement()) {
            is JsonNull -> false
            is JsonPrimitive ->
                element.booleanOrNull
                    ?: element.longOrNull?.let { it != 0L }
                    ?: (element.content.trim().lowercase(Locale.ROOT) in TRUTHY_STRINGS)
            else -> false
        }
    }
}
