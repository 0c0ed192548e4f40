/*
 * Converts a cast and its people to domain objects, mapping each role list person by person.
 */
package com.renbetia.feature.main.impl.data.mappers

import com.renbetia.feature.main.impl.data.model.CastDTO
import com.renbetia.feature.main.impl.data.model.PersonDTO
import com.renbetia.feature.main.impl.domain.model.Cast
import com.renbetia.feature.main.impl.domain.model.Person

/** A role missing from the DTO stays null; each person keeps its order. */
fun CastDTO.toDomain(): Cast {
    // A null role list stays null, and an empty list stays empty.
    fun List<PersonDTO>?.people(): ArrayList<Any?>? = this?.mapTo(ArrayList()) { it.toDomain() }
    return Cast(
        voiceActor = voiceActor.people(),
        designer = designer.people(),
        actor = actor.people(),
        composer = composer.people(),
        director = director.people(),
        producer = producer.people(),
        writer = writer.people(),
        editor = editor.people(),
        operator = operator.people(),
    )
}

/**
 * The second value is built from the id, so id 42 gives "person-42".
 */
fun PersonDTO.toDomain(): Person = Person(id, "person-$id", ruName, enName, photoAlt, description)
