/*
 * Exposes the movie view's composable lambdas as JVM fields: two plain content blocks from
 * MovieViewContentLambda and two RowScope labels from MovieViewButtonLabelLambda, each pointing at
 * the instance those objects hold.
 */
package com.renbetia.android.ui.movie_series_view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@JvmField
internal val movieViewLambda1: @Composable () -> Unit =
    MovieViewContentLambda.INSTANCE

@JvmField
internal val movieViewLambda2: @Composable RowScope.() -> Unit =
    MovieViewButtonLabelLambda.INSTANCE

@JvmField
internal val movieViewLambda3: @Composable RowScope.() -> Unit =
    MovieViewButtonLabelLambda.INSTANCE1

@JvmField
internal val movieViewLambda4: @Composable () -> Unit =
    MovieViewContentLambda.INSTANCE1
