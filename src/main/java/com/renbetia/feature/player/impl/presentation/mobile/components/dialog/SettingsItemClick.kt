/*
 * Adapts a settings item into a plain no-argument function that calls the item's onClick.
 */
package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

import com.renbetia.feature.player.impl.presentation.mobile.model.SettingsItem

internal class SettingsItemClick (
    private val item: SettingsItem
): Function0<Unit> {
    override fun invoke() {
        item.onClick()
    }
}
