package com.renbetia.android.ui.movie_series_view

/**
 * Per-index lambda for lazy list items: kind 0 reads the item and yields null, any other kind
 * maps the item through a shared function.
 */
internal class SeriesProductionCompaniesItemLookup(
    private val classId: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return when (classId) {
            0 -> {
                // The item is still read, so an out-of-range index throws, but its value is
                // dropped.
                items[index]
                null
            }
            else -> `MovieViewKt$MovieGenres$1$1`.`INSTANCE$7`.invoke(items[index])
        }
    }
}
