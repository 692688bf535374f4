/*
 * Reading each lazy default forces its creation, and each result is then cast to GuideData. A
 * factory that returns any other type makes this call throw.
 */
package app.guide

/** Builds the guide list of the how-to-download page (kind 0): posts, reels, stories. */
class GuideListInitializer(private val kind: Int) : () -> List<GuideData> {
    override fun invoke(): List<GuideData> = listOf(
        GuideDefaults.firstGuide.value as GuideData,
        GuideDefaults.secondGuide.value as GuideData,
        GuideDefaults.thirdGuide.value as GuideData,
    )
}
