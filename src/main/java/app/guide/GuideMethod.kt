/*
 * Groups an Int title with one guide method's ordered steps.
 */
package app.guide

data class GuideMethod(
    val title: Int,
    val steps: List<GuideMethodStep>
)
