/*
 * A marker type placing every home-screen effect under the shared UIEffect contract. It adds no
 * members.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

public interface HomeEffect extends UIEffect {
}
