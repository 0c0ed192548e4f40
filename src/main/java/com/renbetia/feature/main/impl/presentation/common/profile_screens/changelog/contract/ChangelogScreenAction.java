/*
 * Marker type placing changelog screen actions under the shared UIAction type.
 */
package com.renbetia.feature.main.impl.presentation.common.profile_screens.changelog.contract;

import com.renbetia.core.presentation.common.util.mvi.UIAction;

public interface ChangelogScreenAction extends UIAction {
}
