/*
 * Common type for player effects such as Logout and OnExitClicked, placed within the UIEffect
 * hierarchy.
 */
package com.renbetia.feature.player.impl.presentation.common.contract;

import com.renbetia.core.presentation.common.util.mvi.UIEffect;

public interface PlayerEffect extends UIEffect {}
