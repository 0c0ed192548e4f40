/*
 * Deletes a history item by id and ignores the response; any exception, IOException included, is
 * reported to crashReporter and swallowed.
 */
package com.renbetia.android.data.repository

suspend fun SakhCastRepository.removeHistoryItem(itemId: Long): Unit {
    try {
        apiService.removeHistoryItem(itemId = itemId).execute()
    } catch (e: Exception) {
        crashReporter.logError("Error in removeHistoryItem")
        crashReporter.setCustomKey("error_message", e.message ?: "Unknown error")
        crashReporter.recordException(e)
    }
}
