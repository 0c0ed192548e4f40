package com.renbetia.core.presentation.common.designsystem.home;

import androidx.compose.material.icons.outlined.TuneKt;

import java.util.List;

public abstract class HomeBlockDefaults {
    /**
     * Default block order; the two favorites types are left out of this list.
     */
    public static final List default_ = TuneKt.listOf(new HomeBlock[]{new HomeBlock(HomeBlockType.CONTINUE_WATCHING, ""), new HomeBlock(HomeBlockType.COLLECTIONS, ""), new HomeBlock(HomeBlockType.SERIES, "Все"), new HomeBlock(HomeBlockType.MOVIE, "Все")});
}
