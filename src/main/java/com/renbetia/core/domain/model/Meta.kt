/*
 * Groups a cover's optional colors and isDark flag with value equality. Colors are compared
 * through CoverColors.equals, and a null isDark is not equal to false.
 */
package com.renbetia.core.domain.model

/** Метаданные обложки (цвета, темный режим). */
class Meta(
    val colors: CoverColors?,
    val isDark: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Meta) return false
        return colors == other.colors && isDark == other.isDark
    }

    override fun hashCode(): Int {
        var result = colors?.hashCode() ?: 0
        // A null flag hashes as 0.
        result = 31 * result + (isDark?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Meta(colors=$colors, isDark=$isDark)"
}
