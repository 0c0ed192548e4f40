package com.renbetia.core.data.network.endpoints

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Host list under `api_endpoints`. */
@Serializable
internal data class EndpointConfigDTO(
    @SerialName("api_endpoints") val apiEndpoints: List<String>,
)
