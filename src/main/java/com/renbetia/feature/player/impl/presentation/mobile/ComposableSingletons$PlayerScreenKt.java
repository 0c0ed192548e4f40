/*
 * Holds two shared composable lambdas for the player screen. Both are created once in the static
 * initializer and kept in public static final fields, so every use reads the same instances
 * instead of building new ones on each composition.
 */
package com.renbetia.feature.player.impl.presentation.mobile;

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PlayerScreenKt {
    public static final ComposableLambdaImpl _lambda$_682084281;
    public static final ComposableLambdaImpl lambda$1997609125;

    static {
        PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1 firstLambda = new PlatformSelectionBehaviors_androidKt$$ExternalSyntheticLambda1((byte) 23);
        // Each wrapper pairs a fixed integer key with a lambda object and passes false as its
        // boolean argument. The second field is built the same way from a different lambda class.
        _lambda$_682084281 = new ComposableLambdaImpl(-682084281, false, firstLambda);
        PlayerScreenKt$$ExternalSyntheticLambda50 secondLambda = new PlayerScreenKt$$ExternalSyntheticLambda50((byte) 1);
        lambda$1997609125 = new ComposableLambdaImpl(1997609125, false, secondLambda);
    }

}
