/*
 * Turns the gap between an ISO date-time string and a given instant into a short Russian "time
 * ago" label, stepping from minutes to hours to days.
 */
package com.renbetia.android.ui.general

import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

fun calculateTimePassed(isoDateTimeString: String, instant: Instant): String {
    // Throws DateTimeParseException if the string is not ISO date-time; nothing here catches it.
    val dateTime = ZonedDateTime.parse(isoDateTimeString, DateTimeFormatter.ISO_DATE_TIME)
    val instantFromISO = dateTime.toInstant()
    // Counts whole minutes only, so a gap of 59 seconds gives 0. If the parsed time is later than
    // the instant, the result is negative and falls into the minutes branch.
    val minutes = ChronoUnit.MINUTES.between(instantFromISO, instant)
    return when {
        minutes == 0L -> "Только что!"
        minutes < 60 -> "$minutes минут назад"
        // Whole hours, rounded down. For example, 90 minutes gives 1.
        minutes < 1440 -> "${minutes / 60} часов назад"
        else -> {
            val days = minutes / 1440
            when {
                days == 1L -> "1 день назад"
                // Days 2 to 4 take a different noun form. For example, 3000 minutes gives 2 days.
                days in 2..4 -> "$days дня назад"
                else -> "$days дней назад"
            }
        }
    }
}
