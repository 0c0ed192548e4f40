/*
 * Common supertype of the action classes in this package; it declares nothing beyond UIAction.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import com.renbetia.core.presentation.common.util.mvi.UIAction;

public interface MovieUiAction extends UIAction {
}
