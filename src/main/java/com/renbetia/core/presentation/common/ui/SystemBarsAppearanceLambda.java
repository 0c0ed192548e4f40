/*
 * Defers a system bar appearance change: the constructor captures a controller and two flags, and
 * each invoke() applies them, status bars first.
 */
package com.renbetia.core.presentation.common.ui;

import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Applies the light status bar and navigation bar appearance.
public final class SystemBarsAppearanceLambda implements Function0 {
    public final WindowInsetsControllerCompat f$0;
    public final boolean f$1;
    public final boolean f$2;

    /**
     * Argument order matters: the first boolean goes to the status bars and the second to the
     * navigation bars.
     */
    public SystemBarsAppearanceLambda(WindowInsetsControllerCompat controller, boolean lightStatusBars, boolean lightNavigationBars) {
        this.f$0 = controller;
        this.f$1 = lightStatusBars;
        this.f$2 = lightNavigationBars;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WindowInsetsControllerCompat controller = this.f$0;
        boolean lightStatusBars = this.f$1;
        boolean lightNavigationBars = this.f$2;
        controller.setAppearanceLightStatusBars(lightStatusBars);
        controller.setAppearanceLightNavigationBars(lightNavigationBars);
        // Function0 needs a return value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
