/*
 * Drives the changelog screen. loadChangelog sends a Load action through BaseViewModel's setEvent
 * to handleUIAction, which fetches the release data and selects the first release. SelectVersion
 * actions change the selection through the state's reducer. The initial currentVersion comes from
 * a fixed string literal passed through versionCore.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog

import androidx.lifecycle.viewModelScope

import com.renbetia.core.domain.model.AppVersion
import com.renbetia.core.domain.util.MyResult
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.core.presentation.common.util.mvi.UIEffect
import com.renbetia.feature.main.impl.data.repository.ChangelogRepositoryImpl
import com.renbetia.feature.main.impl.domain.model.versionCore
import com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract.ChangelogScreenAction
import com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract.ChangelogScreenState
import com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract.selectVersionReducer

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class ChangelogViewModel @Inject constructor(
    private val changelogRepository: ChangelogRepositoryImpl,
    currentVersion: AppVersion
) :
    BaseViewModel<ChangelogScreenState, ChangelogScreenAction, UIEffect>(
        initialState = ChangelogScreenState(
            currentVersion = "1.7.1-mob".versionCore()
        )
    ) {
    fun loadChangelog() = setEvent(ChangelogScreenAction.Load)

    override fun handleUIAction(action: ChangelogScreenAction) {
        when (action) {
            ChangelogScreenAction.Load -> {
                // isLoading turns false after any finished fetch, whether it succeeded or failed.
                // After that every Load is ignored, including a Load sent after an error. It is
                // only cleared inside the coroutine, so two Loads sent before the first fetch ends
                // both pass this check.
                if (!currentState.isLoading) return
                viewModelScope.launch {
                    val result = changelogRepository.getChangelogData()

                    when (result) {
                        is MyResult.Success -> {
                            setState {
                                // When releases is empty, selectedVersion becomes null.
                                copy(
                                    releases = result.data.releases,
                                    selectedVersion = result.data.releases.firstOrNull()?.version,
                                    isLoading = false
                                )
                            }
                        }

                        is MyResult.Error -> {
                            // After an error, releases stays empty and selectedVersion stays null,
                            // and isLoading false makes later Loads return early.
                            setState { copy(isLoading = false) }
                        }
                    }
                }
            }

            is ChangelogScreenAction.SelectVersion -> {
                // The chosen version is stored as given, with no check that it appears in
                // releases.
                setState { selectVersionReducer(event = action) }
            }
        }
    }
}
