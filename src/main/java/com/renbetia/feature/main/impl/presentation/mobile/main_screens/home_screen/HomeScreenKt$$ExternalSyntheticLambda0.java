/*
 * Wraps a HomeScreenViewModel in a no-argument callback that sends it one home-screen action and
 * returns Unit. The byte passed to the constructor picks the action: 0 asks for a data refresh and
 * any other value asks for a retry. HomeScreen builds one of each, for pull-to-refresh and for the
 * error screen's retry.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen;

import com.renbetia.core.presentation.common.util.BaseViewModel;
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.HomeScreenViewModel;
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeAction$RefreshData;
import com.renbetia.feature.main.impl.presentation.common.main_screens.home_screen.contract.HomeAction$Retry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeScreenKt$$ExternalSyntheticLambda0 implements Function0 {
    public final byte $r8$classId;
    public final HomeScreenViewModel f$0;

    public HomeScreenKt$$ExternalSyntheticLambda0(HomeScreenViewModel homeScreenViewModel, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = homeScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        BaseViewModel baseViewModel = this.f$0;
        switch (classId) {
            case 0:
                baseViewModel.setEvent(new HomeAction$RefreshData(true));
                return unit;
            // Every byte other than 0 lands here, so HomeScreen's value 1, and any other value,
            // sends the Retry singleton.
            default:
                baseViewModel.setEvent(HomeAction$Retry.INSTANCE);
                return unit;
        }
    }
}
