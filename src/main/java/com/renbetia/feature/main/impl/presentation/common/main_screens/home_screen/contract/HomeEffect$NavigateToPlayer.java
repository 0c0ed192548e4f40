/*
 * An abstract home effect with no members. Only concrete subclasses of it can be created.
 */
package com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract;

public abstract class HomeEffect$NavigateToPlayer implements HomeEffect {
}
