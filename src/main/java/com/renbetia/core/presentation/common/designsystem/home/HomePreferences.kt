package com.renbetia.core.presentation.common.designsystem.home

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class HomePreferences(val sharedPreferences: SharedPreferences) {
    /**
     * Skipping unknown keys lets stored JSON with extra fields still decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Must stay below json, because loadBlocks uses it; it runs only once, during construction.
     * Home customization writes the new blocks here as it saves them.
     */
    val _blocks = MutableStateFlow(loadBlocks())
    val blocks: StateFlow<List<HomeBlock>> = _blocks.asStateFlow()

    // Falls back to the default blocks when nothing is stored or the stored config can't be parsed
    private fun loadBlocks(): List<HomeBlock> {
        val jsonString = sharedPreferences.getString("home_blocks_config", null)
        return if (jsonString == null) {
            HomeBlockDefaults.default_
        } else {
            try {
                json.decodeFromString(jsonString)
            } catch (e: Exception) {
                HomeBlockDefaults.default_
            }
        }
    }
}
