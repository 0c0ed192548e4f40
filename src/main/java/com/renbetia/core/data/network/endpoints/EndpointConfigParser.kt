package com.renbetia.core.data.network.endpoints

import com.renbetia.core.domain.endpoints.PackedConfigDecoder
import kotlinx.serialization.json.Json

/** What the resolver decodes a signed endpoint config with: the JSON format and the key holder. */
class EndpointConfigParser(
    val json: Json,
    val decoder: PackedConfigDecoder,
)
