/*
 * Draws or re-invokes a no-content dialog, depending on a selector fixed by the chosen
 * constructor. With selector 0, invoke acts as dialog content: it reads the Material theme and
 * places a remembered content lambda, built from the captured title, text and dismiss callback,
 * inside a padded full-width Surface. With selector 1, it forwards the captured values to
 * AdDialogKt.NoContentDialog with fresh flags. Both paths return Unit.
 */
package com.renbetia.feature.main.impl.presentation.mobile.movie_series_view.series_view;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;

import com.renbetia.android.MainScreenKt$$ExternalSyntheticLambda1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NoContentDialogComposable implements Function2 {
    /**
     * 0 from the four-argument constructor and 1 from the five-argument one, whose changed value
     * is not stored.
     */
    public final byte $r8$classId;
    public final Modifier f$0;
    public final String f$1;
    public final String f$2;
    public final Function0 f$3;

    public NoContentDialogComposable(Modifier modifier, String title, String text, Function0 onDismiss) {
        this.$r8$classId = 0;
        this.f$0 = modifier;
        this.f$1 = title;
        this.f$2 = text;
        this.f$3 = onDismiss;
    }

    public NoContentDialogComposable(Modifier modifier, String title, String text, Function0 onDismiss, int changed) {
        this.$r8$classId = (byte) 1;
        this.f$0 = modifier;
        this.f$1 = title;
        this.f$2 = text;
        this.f$3 = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        byte classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                GapComposer composer = (GapComposer) composerArg;
                int intValue = (Integer) flagsArg;
                // The body runs only if shouldExecute allows it for the low flag bit and the check
                // that the low two bits are not 2. Otherwise the group is skipped so the composer
                // stays consistent.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    StaticProvidableCompositionLocal staticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme;
                    RoundedCornerShape shape = ((MaterialTheme$Values) composer.consume(staticProvidableCompositionLocal)).shapes.medium;
                    long primary = ((MaterialTheme$Values) composer.consume(staticProvidableCompositionLocal)).colorScheme.primary;
                    // Padding of 10 dp comes before fillMaxWidth, leaving a margin around a
                    // full-width surface in the theme's medium shape and primary color. The
                    // content lambda is remembered under a fixed key and gets selector 21.
                    SurfaceKt.Surface_T9BRK9s(SizeKt.fillMaxWidth(OffsetKt.padding_3ABfNKs(this.f$0, 10.0f), 1.0f), shape, primary, 0L, 0.0f, 0.0f, Expect_jvmKt.rememberComposableLambda(737625027, new MainScreenKt$$ExternalSyntheticLambda1(this.f$1, this.f$2, this.f$3, (byte) 21), composer), composer, 12582912, 120);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                GapComposer composer2 = (GapComposer) composerArg;
                ((Integer) flagsArg).getClass();
                // Forwarded flags carry only bit 0, because the changed constructor value is not
                // kept.
                int updateChangedFlags = Updater.updateChangedFlags(1);
                AdDialogKt.NoContentDialog(this.f$0, this.f$1, this.f$2, this.f$3, composer2, updateChangedFlags);
                break;
        }
        return unit;
    }
}
