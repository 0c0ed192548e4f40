/*
 * Loads one person's details for a screen whose person id comes from the navigation route, and
 * exposes them as PersonUiState through BaseViewModel's setState. The load runs once when the
 * ViewModel is created and again for each Load action. Both paths call the same suspend load(),
 * which raises isLoading, asks the repository, and on success maps each participation group into
 * UI card models. The injected imageFormat string is appended to the photo path and handed to
 * every card conversion.
 */
package com.renbetia.feature.main.impl.presentation.common.person

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.renbetia.core.domain.model.ContentCard
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.designsystem.PersonScreen
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.presentation.common.cards_ui_model.toContentCardVO
import com.renbetia.feature.main.impl.presentation.common.person.contract.PersonUiAction
import com.renbetia.feature.main.impl.presentation.common.person.contract.PersonUiEffect
import com.renbetia.feature.main.impl.presentation.common.person.contract.PersonUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
internal class PersonScreenViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val sakhCastRepository: SakhCastRepository,
    private val imageFormat: String
) :
    BaseViewModel<PersonUiState, PersonUiAction, PersonUiEffect>(initialState = PersonUiState(isLoading = true)) {
    /**
     * The person id comes from the navigation route arguments, and the repository call below is
     * keyed by route.personId.
     */
    private val route = handle.toRoute<PersonScreen>()

    init {
        // viewModelScope cancels this request if the ViewModel is cleared before the repository
        // answers.
        viewModelScope.launch {
            load()
        }
    }

    /**
     * Photo, names and films all come with the person: a Success fills them in, and both a Success
     * and an Error clear isLoading.
     */
    private suspend fun load() {
        // The initial state already has isLoading true, but a later Load action needs this line to
        // show loading again.
        setState { copy(isLoading = true) }
        when (
            val response =
                sakhCastRepository.getPersonByID(route.personId)
        ) {
            is MyResult.Error -> {
                // Names, photo and participation keep their previous values, which are the empty
                // defaults on a first load, and no effect is sent.
                setState { copy(isLoading = false) }
            }

            is MyResult.Success -> {
                // With imageFormat "x", a photo path "a/b" becomes "a/bx", and a null photo stays
                // null. Each movie is wrapped with a key built from its id, so id 42 gives
                // "movie-42".
                setState {
                    copy(
                        isLoading = false,
                        ruName = response.data.ruName,
                        enName = response.data.enName,
                        photo = response.data.photo?.let { it + imageFormat },
                        participation = response.data.participation.map { group ->
                            PersonParticipationGroupUi(
                                group.role,
                                group.items.mapTo(ArrayList()) { ContentCard.Movie(it, "movie-${it.id}").toContentCardVO(imageFormat) },
                            )
                        }
                    )
                }
            }
        }
    }

    override fun handleUIAction(action: PersonUiAction) {
        // Each Load starts its own coroutine, so two quick Loads run two requests, and the one
        // that finishes last decides the state.
        when (action) {
            is PersonUiAction.Load -> {
                // Repeats the init load in full.
                viewModelScope.launch { load() }
            }
        }
    }
}
