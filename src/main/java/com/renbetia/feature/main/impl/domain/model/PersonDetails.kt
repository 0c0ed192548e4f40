package com.renbetia.feature.main.impl.domain.model

/** A person with their films grouped by role, in PersonRole order; empty roles are left out. */
data class PersonDetails(
    val id: Int,
    val photo: String?,
    val ruName: String,
    val enName: String,
    val participation: List<PersonParticipationGroup>,
)
