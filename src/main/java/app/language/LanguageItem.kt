/*
 * Pairs a Locale with its local text, tranTextId and isIndia flag.
 */
package app.language

import java.util.Locale

/**
 * As a data class, two items are equal only when all four fields match.
 */
data class LanguageItem(
    val localText: String,
    val tranTextId: Int,
    val locale: Locale,
    val isIndia: Boolean,
)
