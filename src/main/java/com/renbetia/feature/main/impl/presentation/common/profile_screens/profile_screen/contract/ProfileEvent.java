package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

/**
 * Marker type for the one-off effects the profile screen emits.
 */
public interface ProfileEvent extends UIEffect {
}
