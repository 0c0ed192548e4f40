/*
 * A marker type placing every home-customization action under the shared UIAction contract. It
 * adds no members.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_customization.contract;

import com.renbetia.core.presentation.common.util.mvi.UIAction;

public interface HomeCustomizationAction extends UIAction {
}
