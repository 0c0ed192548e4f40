package com.renbetia.feature.downloads.impl.presentation.mobile.downloads_screen

// Looks up the item at the given index and yields no value for it.
class SeriesManageBottomSheetSeasonChipsLambda(
    private val items: ArrayList<*>,
    private val classId: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (classId.toInt()) {
            // Both class ids index the same way. A non-Number key or an out-of-range index throws.
            0 -> items[(p1 as Number).toInt()]
            else -> items[(p1 as Number).toInt()]
        }
        return null
    }
}
