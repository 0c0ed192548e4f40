/*
 * A person found by search; the kp id and the photo may be missing.
 */
package com.renbetia.feature.main.impl.domain.model

data class SearchPerson(
    val id: Int,
    val kpId: Int?,
    val ruName: String,
    val enName: String,
    val photo: String?,
)
