package com.renbetia.feature.main.impl.domain.model

/** A cast member; key is "person-<id>" for lazy lists. */
data class Person(
    val id: Int,
    val key: String,
    val ruName: String,
    val enName: String,
    val photoAlt: String,
    val description: String?,
)
