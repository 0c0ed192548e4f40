/*
 * Loads one person by id through the API service and builds PersonDetails directly from the
 * response DTO. The fetch has the same shape as the other fetch classes: a live body becomes a
 * success, any other response is classified and reported under "getPersonById", and exceptions
 * other than cancellation go to handleFailure. Only on success does the mapping run, turning the
 * role-keyed fields of the participation DTO into one flat list through addGroup.
 */
package com.renbetia.feature.main.impl.data.repository

import com.renbetia.core.data.classifyResponseFailure
import com.renbetia.core.data.handleFailure
import com.renbetia.core.data.liveBodyOrNull
import com.renbetia.core.domain.util.DataError
import com.renbetia.core.domain.util.MyResult
import com.renbetia.feature.main.impl.data.model.PersonDetailsDTO
import com.renbetia.feature.main.impl.domain.model.PersonDetails
import com.renbetia.feature.main.impl.domain.model.PersonRole
import com.renbetia.feature.main.impl.data.mappers.addGroup
import retrofit2.Call
import java.util.concurrent.CancellationException

/**
 * Fetches a person's details and maps [PersonDetailsDTO] to [PersonDetails] inline, grouping the
 * participation lists by [PersonRole] in the order ACTOR, DIRECTOR, … VOICE_ACTOR.
 */
internal class PersonDetailsFetch(
    private val impl: SakhCastRepositoryImpl,
    private val personId: Int,
) {
    /**
     * The try yields the raw DTO or an error; the let maps only a success and copies an error into
     * a result of the domain type.
     */
    suspend operator fun invoke(): MyResult<PersonDetails, DataError.Network> {
        val crashReporter = impl.crashReporter
        val endpoint = "getPersonById"
        // Kept outside the try so handleFailure can receive it; it stays null if building the call
        // throws.
        var call: Call<PersonDetailsDTO>? = null
        return try {
            call = impl.sakhCastApiService.getPersonById(personId)
            // Retrofit's execute blocks the current thread for the request.
            val response = call.execute()
            val body = response.liveBodyOrNull<PersonDetailsDTO>()
            if (body != null) {
                MyResult.Success(body)
            } else {
                // Reached only when liveBodyOrNull yields null.
                val failure = response.classifyResponseFailure()
                failure.report(crashReporter, endpoint, false)
                MyResult.Error(failure.error)
            }
        } catch (e: Exception) {
            // Cancellation must propagate, so it is rethrown rather than wrapped.
            if (e is CancellationException) throw e
            MyResult.Error(
                handleFailure(e, call, crashReporter, endpoint, false),
            )
        }.let { result ->
            when (result) {
                is MyResult.Error -> MyResult.Error(result.error)
                is MyResult.Success -> {
                    // This mapping runs after the try has finished, so an exception thrown here is
                    // not caught by it.
                    val dto = result.data
                    // Each role below reads its own field of this participation object.
                    val p = dto.participation
                    MyResult.Success(
                        PersonDetails(
                            id = dto.id,
                            photo = dto.photo,
                            ruName = dto.ruName,
                            enName = dto.enName,
                            participation = buildList {
                                // The list follows the order of these calls, so moving a line
                                // moves that role's group in the result; buildList returns a
                                // read-only list.
                                addGroup(PersonRole.ACTOR, p.actor)
                                addGroup(PersonRole.DIRECTOR, p.director)
                                addGroup(PersonRole.PRODUCER, p.producer)
                                addGroup(PersonRole.WRITER, p.writer)
                                addGroup(PersonRole.COMPOSER, p.composer)
                                addGroup(PersonRole.OPERATOR, p.operator)
                                addGroup(PersonRole.DESIGNER, p.designer)
                                addGroup(PersonRole.EDITOR, p.editor)
                                addGroup(PersonRole.VOICE_ACTOR, p.voiceActor)
                            },
                        ),
                    )
                }
            }
        }
    }
}
