/*
 * Holds the person screen's state. isLoading has no default, so every creator must choose it, and
 * the other fields stay empty until a successful load fills them.
 */
package com.renbetia.feature.main.impl.presentation.common.person.contract

import com.renbetia.core.presentation.common.util.mvi.UIState
import com.renbetia.feature.main.impl.presentation.common.person.PersonParticipationGroupUi

internal data class PersonUiState(
    val isLoading: Boolean,
    val photo: String? = null,
    val ruName: String = "",
    val enName: String = "",
    val participation: List<PersonParticipationGroupUi> = emptyList()
) : UIState
