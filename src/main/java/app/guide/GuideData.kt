/*
 * Holds one guide category, its name resource id and its methods.
 */
package app.guide

data class GuideData(
    val insLinkType: GuideCategory,
    val nameRes: Int,
    val methods: List<GuideMethod>,
)
