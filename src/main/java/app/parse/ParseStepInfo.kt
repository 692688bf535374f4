/*
 * Pairs a parse step with its duration in milliseconds and a description string resource.
 */
package app.parse

data class ParseStepInfo(
    val step: ParseStep,
    val gapTimeMillsSec: Int,
    val descStrRes: Int,
)
