/*
 * Draws one of two themed dialog buttons, chosen by classId: 0 gives a filled button, any other
 * value an outlined button with a translucent border. Both branches read the small shape and
 * colours of the current Material theme through the composer and pass on the onClick and
 * contentPadding captured at construction. The button label comes from fixed content lambdas in
 * MainScreenKt, so only the click action and padding vary between instances. When the composer
 * reports that the group need not run, the body is skipped.
 */
package com.renbetia.android;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme$Values;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;

import com.renbetia.core.presentation.mobile.designsystem.Dimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateAvailableDialogKt$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Selects the button variant in invoke; 0 is the filled button and every other value falls
     * through to the outlined one.
     */
    public final byte classId;
    public final Function0 onClick;
    public final PaddingValuesImpl contentPadding;

    public UpdateAvailableDialogKt$$ExternalSyntheticLambda0(Function0 onClick, PaddingValuesImpl contentPadding, byte classId) {
        this.classId = classId;
        this.onClick = onClick;
        this.contentPadding = contentPadding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                {
                    // Filled confirm button
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // The low bit of changed and whether its two low bits equal 2 decide whether
                    // the body runs; if it does not, skipToGroupEnd skips the whole group.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        StaticProvidableCompositionLocal theme = MaterialThemeKt._localMaterialTheme;
                        // Each composer.consume(theme) reads the same theme local, so all shapes
                        // and colours in this branch come from one theme.
                        RoundedCornerShape small = ((MaterialTheme$Values) composer.consume(theme)).shapes.small;
                        // The theme's onPrimary and then primary are passed as the first two
                        // colours, in that order.
                        ButtonColors colors = ButtonDefaults.buttonColors_ro_MJ88(((MaterialTheme$Values) composer.consume(theme)).colorScheme.onPrimary,
                                ((MaterialTheme$Values) composer.consume(theme)).colorScheme.primary, 0L, composer, 12);
                        ComposableLambdaImpl content = MainScreenKt.lambda$1009973374;
                        // The captured onClick and contentPadding go straight to the button, so a
                        // click runs exactly the action given to the constructor.
                        CardKt.Button(onClick, null, false, small, colors, null, null, contentPadding, content, composer, 805306368, 358);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Outlined dismiss button
                    GapComposer composer = (GapComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        StaticProvidableCompositionLocal theme = MaterialThemeKt._localMaterialTheme;
                        RoundedCornerShape small = ((MaterialTheme$Values) composer.consume(theme)).shapes.small;
                        float borderWidth = Dimens.dialogButtonBorderWidth;
                        // The border colour is onPrimary with its alpha set to 0.3.
                        long borderColor = Color.copy_wmQWz5c$default(((MaterialTheme$Values) composer.consume(theme)).colorScheme.onPrimary,
                                0.3F, 14);
                        // The border width is the shared Dimens.dialogButtonBorderWidth, painted
                        // with the translucent colour as a solid brush.
                        BorderStroke border = new BorderStroke(borderWidth, new SolidColor(borderColor));
                        // The outlined colours are built from onPrimary alone, matching the
                        // border's base colour.
                        ButtonColors colors = ButtonDefaults.outlinedButtonColors_ro_MJ88(((MaterialTheme$Values) composer.consume(theme)).colorScheme.onPrimary,
                                composer);
                        ComposableLambdaImpl content = MainScreenKt.lambda$734855042;
                        CardKt.OutlinedButton(onClick, null, false, small, colors, border, contentPadding, content, composer, 805306368,
                                294);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
