/*
 * Carries a starting index and a shadow flag that defaults to true.
 */
package app.guide

data class GuidDefaultData(val defaultIndex: Int, val needShowShadow: Boolean = true)
