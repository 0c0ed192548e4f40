package com.renbetia.android.ui.movie_series_view

/**
 * Action that does nothing, used by SeriesPersonItem.
 */
internal object SeriesPersonItemNoOp : () -> Unit {
    /**
     * One shared instance, so every use passes the same lambda.
     */
    override fun invoke() {
    }
}
