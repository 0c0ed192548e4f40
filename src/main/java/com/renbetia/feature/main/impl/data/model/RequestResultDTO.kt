package com.renbetia.feature.main.impl.data.model

import kotlinx.serialization.Serializable

/** Wire form is one object with a single required boolean "result". */
@Serializable
data class RequestResultDTO(val result: Boolean)
