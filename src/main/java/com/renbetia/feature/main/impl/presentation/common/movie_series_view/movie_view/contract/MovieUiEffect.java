/*
 * Common supertype of the effect classes in this package; it adds nothing to UIEffect.
 */
package com.renbetia.feature.main.impl.presentation.common.movie_series_view.movie_view.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

public interface MovieUiEffect extends UIEffect {
}
