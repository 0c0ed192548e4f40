package com.renbetia.feature.main.impl.presentation.common.main_screens.search.contract;

import com.renbetia.core.presentation.common.util.mvi.UIAction;

/**
 * Abstract base for every search screen action; it declares no members.
 */
public abstract class SearchAction implements UIAction {
}
