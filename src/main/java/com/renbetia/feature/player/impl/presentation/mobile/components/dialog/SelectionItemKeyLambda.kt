package com.renbetia.feature.player.impl.presentation.mobile.components.dialog

/**
 * Тип содержимого элемента списка: для всех элементов один и тот же (null).
 */
internal class SelectionItemKeyLambda<T : Any>(
    private val items: List<T>,
) : Function1<Int, Any?> {

    /**
     * Every index maps to null, so all rows share one content type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
