package com.renbetia.android.ui

class NavigateUpCallback(
    private val navigateUp: () -> Any?,
    private val classId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // For 4 and 5 the callback must return a Boolean, or the cast throws. For any other id the
        // result is dropped and Unit returned.
        when (classId) {
            // These variants hand back the callback's Boolean result
            4, 5 -> return navigateUp() as Boolean
            else -> {
                navigateUp()
                return Unit
            }
        }
    }
}
