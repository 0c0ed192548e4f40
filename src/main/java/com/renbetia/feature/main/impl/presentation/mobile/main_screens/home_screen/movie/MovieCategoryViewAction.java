/*
 * Wraps a one-argument callback and its argument as a no-argument function, so invoking it calls
 * the callback with that argument and returns Unit.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.home_screen.movie;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MovieCategoryViewAction implements Function0 {
    public final byte $r8$classId;
    public final Function1 f$0;
    public final Object f$1;

    /**
     * Parameter order differs from field order: argument goes into f$1 and callback into f$0.
     */
    public MovieCategoryViewAction(byte classId, Object argument, Function1 callback) {
        this.$r8$classId = classId;
        this.f$0 = callback;
        this.f$1 = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte classId = this.$r8$classId;
        Function1 callback = this.f$0;
        Unit unit = Unit.INSTANCE;
        Object argument = this.f$1;
        // Both branches behave the same, so the selector does not change the result.
        switch (classId) {
            case 0:
                callback.invoke(argument);
                return unit;
            default:
                callback.invoke(argument);
                return unit;
        }
    }
}
