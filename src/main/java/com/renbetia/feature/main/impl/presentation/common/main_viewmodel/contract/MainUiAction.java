/*
 * Marker type grouping the main view-model actions under UIAction.
 */
package com.renbetia.feature.main.impl.presentation.common.main_viewmodel.contract;

import com.renbetia.core.presentation.common.util.mvi.UIAction;

public interface MainUiAction extends UIAction {
}
