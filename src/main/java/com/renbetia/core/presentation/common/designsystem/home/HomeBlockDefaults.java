/*
 * Holds the default ordered list of home blocks: continue watching, collections, series and movie,
 * with both favourites types left out.
 */
package com.renbetia.core.presentation.common.designsystem.home;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class HomeBlockDefaults {
    public static final List<HomeBlock> default_ = CollectionsKt.listOf(new HomeBlock[]{new HomeBlock(HomeBlockType.CONTINUE_WATCHING, ""), new HomeBlock(HomeBlockType.COLLECTIONS, ""), new HomeBlock(HomeBlockType.SERIES, "Все"), new HomeBlock(HomeBlockType.MOVIE, "Все")});
}
