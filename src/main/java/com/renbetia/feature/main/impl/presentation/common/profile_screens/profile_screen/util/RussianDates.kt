package com.renbetia.feature.main.impl.presentation.common.profile_screens.profile_screen.util

/** Russian month names, January first, in the genitive case a date such as "14 марта 2025" takes. */
object RussianDates {
    val monthsGenitive = listOf(
        "января", "февраля", "марта", "апреля", "мая", "июня",
        "июля", "августа", "сентября", "октября", "ноября", "декабря",
    )
}
