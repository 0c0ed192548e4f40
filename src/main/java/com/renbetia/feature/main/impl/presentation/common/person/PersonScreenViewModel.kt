package com.renbetia.feature.main.impl.presentation.common.person

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.designsystem.PersonScreen
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.feature.main.impl.domain.SakhCastRepository
import com.renbetia.feature.main.impl.presentation.common.person.contract.PersonUiAction
import com.renbetia.feature.main.impl.presentation.common.person.contract.PersonUiState

import kotlinx.coroutines.launch

internal class PersonScreenViewModel(
    handle: SavedStateHandle,
    private val sakhCastRepository: SakhCastRepository,
    private val imageFormat: String
) :
    BaseViewModel<PersonUiState, PersonUiAction>(initialState = PersonUiState(isLoading = true)) {
    /**
     * The person id comes from the navigation route arguments, and every repository call below is
     * keyed by route.id.
     */
    private val route = handle.toRoute<PersonScreen>()

    init {
        viewModelScope.launch {
            // Related films, photo and English name are filled first while isLoading stays true.
            // The name lookup runs only after this state is set.
            setState {
                copy(
                    isLoading = true,
                    participation = sakhCastRepository.getRelated(route.id)
                        .participation,
                    photo = sakhCastRepository.getPersonPhoto(route.id, imageFormat),
                    enName = sakhCastRepository.getMetaInfo(route.id).enName
                ).withDefaultFilmItems()
            }

            // Only a Success clears isLoading. Error and null leave the state from the first step
            // unchanged.
            when (
                val response =
                    sakhCastRepository.getPersonByID(route.id)
            ) {
                is MyResult.Error -> {

                }

                is MyResult.Success -> {
                    setState {
                        copy(
                            isLoading = false,
                            ruName = response.data.onlyRuName ?: response.data.name
                        )
                    }
                }

                null -> {

                }
            }
        }
    }

    override fun handleUIAction(action: PersonUiAction) {
        when (action) {
            PersonUiAction.Load -> {
                // Repeats the init load in full, so each Load fetches all four repository values
                // again.
                viewModelScope.launch {
                    setState {
                        copy(
                            isLoading = true,
                            participation = sakhCastRepository.getRelated(route.id)
                                .participation,
                            photo = sakhCastRepository.getPersonPhoto(route.id, imageFormat),
                            enName = sakhCastRepository.getMetaInfo(route.id).enName
                        ).withDefaultFilmItems()
                    }

                    when (
                        val response =
                            sakhCastRepository.getPersonByID(route.id)
                    ) {
                        is MyResult.Error -> {

                        }

                        is MyResult.Success -> {
                            setState {
                                copy(
                                    isLoading = false,
                                    ruName = response.data.onlyRuName ?: response.data.name
                                )
                            }
                        }

                        null -> {

                        }
                    }
                }
            }
        }
    }
}
