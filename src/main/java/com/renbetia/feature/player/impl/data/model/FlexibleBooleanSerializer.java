package com.renbetia.feature.player.impl.data.model;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

/** Accepts Boolean | Number (non-zero is true) | String ("true"/"1"). */
public final class FlexibleBooleanSerializer implements KSerializer<Boolean> {

    public static final FlexibleBooleanSerializer INSTANCE = new FlexibleBooleanSerializer();

    private static final String SERIAL_NAME = "com.renbetia.FlexibleBoolean";

    private static final Set<String> TRUTHY_STRINGS = new HashSet<>(Arrays.asList("true", "1"));

    private static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor(SERIAL_NAME, PrimitiveKind.INT.INSTANCE);

    private FlexibleBooleanSerializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Boolean value) {
        serialize(encoder, value.booleanValue());
    }

    public void serialize(Encoder encoder, boolean value) {
        encoder.encodeBoolean(value);
    }

    @Override
    public Boolean deserialize(Decoder decoder) {
        // Outside JSON there is no element to inspect, so only a real boolean is accepted.
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder == null) {
            return decoder.decodeBoolean();
        }
        JsonElement element = jsonDecoder.decodeJsonElement();
        // A JSON null maps to false instead of failing.
        if (element instanceof JsonNull) {
            return false;
        }
        if (element instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) element;
            Boolean booleanValue = JsonElementKt.getBooleanOrNull(primitive);
            if (booleanValue != null) {
                return booleanValue;
            }
            // Checked after booleans, so any whole number counts: 2 and -1 give true, 0 gives
            // false.
            Long longValue = JsonElementKt.getLongOrNull(primitive);
            if (longValue != null) {
                return longValue != 0L;
            }
            // Last fallback. " TRUE " trims and lowercases to "true", giving true. "yes" or "0.5"
            // give false.
            return TRUTHY_STRINGS.contains(
                    StringsKt.trim(primitive.getContent()).toString().toLowerCase(Locale.ROOT));
        }
        // Arrays and objects are never truthy.
        return false;
    }
}
