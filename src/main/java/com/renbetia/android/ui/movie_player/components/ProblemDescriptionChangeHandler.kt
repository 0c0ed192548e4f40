/*
 * Writes each edit into the shared description and clears the error flag, so the validation hint
 * disappears as soon as typing resumes.
 */
package com.renbetia.android.ui.movie_player.components

import androidx.compose.runtime.MutableState

class ProblemDescriptionChangeHandler(
    private val problemDescription: MutableState<String>,
    private val showError: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(value: String) {
        problemDescription.value = value
        showError.value = false
    }
}
