/*
 * Lets the user choose which home blocks are shown and in what order. State starts with an empty
 * list, which init fills from homePreferences.blocks. Every change to the list goes through apply,
 * which writes it as JSON to SharedPreferences, pushes it into the shared blocks flow, and then
 * into this screen's state. Picker visibility lives only in state and is never saved.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization

import com.renbetia.core.presentation.common.designsystem.home.HomeBlock
import com.renbetia.core.presentation.common.designsystem.home.HomeBlockDefaults
import com.renbetia.core.presentation.common.designsystem.home.HomePreferences
import com.renbetia.core.presentation.common.util.BaseViewModel
import com.renbetia.core.presentation.common.util.mvi.UIAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract.HomeCustomizationAction
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract.HomeCustomizationEffect
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract.HomeCustomizationState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer

@HiltViewModel
internal class HomeCustomizationViewModel @Inject constructor(
    val homePreferences: HomePreferences,
) : BaseViewModel<HomeCustomizationState, UIAction, HomeCustomizationEffect>(
    HomeCustomizationState(
        blocks = emptyList(),
        isPickerVisible = false,
    )
) {

    /**
     * init runs after the base constructor has set the empty initial state, so this replaces it
     * with the currently held blocks.
     */
    init {
        // Заполняем стейт сохранёнными блоками
        _uiState.update { st ->
            (st as HomeCustomizationState).copy(blocks = homePreferences.blocks.value)
        }
    }

    /**
     * Применяет новый список блоков: сохраняет в SharedPreferences
     * и обновляет state для перерисовки UI.
     */
    fun apply(newBlocks: List<HomeBlock>) {
        // The list is saved under the key "home_blocks_config"; Editor.apply() writes to disk
        // asynchronously.
        val editor = homePreferences.sharedPreferences.edit()
        editor.putString(
            "home_blocks_config",
            homePreferences.json.encodeToString(ListSerializer(HomeBlock.serializer()), newBlocks)
        )
        editor.apply()
        // Setting the shared flow directly lets other observers of homePreferences.blocks see the
        // new list at once.
        homePreferences._blocks.value = newBlocks
        _uiState.update { st ->
            (st as HomeCustomizationState).copy(blocks = newBlocks)
        }
    }

    override fun handleUIAction(action: UIAction) {
        // Assumes every action is a HomeCustomizationAction; any other UIAction makes this cast
        // throw.
        when (val a = action as HomeCustomizationAction) {
            is HomeCustomizationAction.Reorder -> {
                // Полная замена blocks целиком.
                apply(a.blocks)
            }
            is HomeCustomizationAction.Add -> {
                // Blocks are matched by id, e.g. with [A, B], adding B changes and saves nothing,
                // while adding C gives [A, B, C].
                val cur = (currentState as HomeCustomizationState).blocks
                if (cur.any { it.id == a.block.id }) return        // уже есть — не дублируем
                apply(cur + a.block)
            }
            is HomeCustomizationAction.Remove -> {
                val cur = (currentState as HomeCustomizationState).blocks
                // Drops every block with that id; an id that isn't present still re-saves the same
                // list.
                apply(cur.filterNot { it.id == a.block.id })
            }
            HomeCustomizationAction.OpenPicker -> {
                // Opening or closing the picker touches only state, not preferences.
                _uiState.update { st ->
                    (st as HomeCustomizationState).copy(isPickerVisible = true)
                }
            }
            HomeCustomizationAction.ClosePicker -> {
                _uiState.update { st ->
                    (st as HomeCustomizationState).copy(isPickerVisible = false)
                }
            }
            HomeCustomizationAction.ResetToDefault -> {
                // Defaults are saved like any other change, replacing the stored order.
                apply(HomeBlockDefaults.default_)
            }
            HomeCustomizationAction.OnBackClicked -> {
                // Back is sent out as a one-off NavigateUp effect, not as state.
                setEffect(HomeCustomizationEffect.NavigateUp)
            }
        }
    }
}
