package com.renbetia.feature.player.impl.presentation.common.model

/**
 * Группа озвучек
 */
data class ReleaseGroup(
    val rg: String,
    val runame: String,
    val ad: Boolean
) {
    /** Отображаемое название: runame, fallback на rg */
    val displayName: String = runame.ifBlank { rg }
}
