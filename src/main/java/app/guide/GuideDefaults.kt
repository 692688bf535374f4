/*
 * Each guide is a synchronized Lazy that its factory builds on the first read of value; the result
 * is then cached. Every factory is given 0 as its kind.
 */
package app.guide

/** The built-in how-to-download guides, made once on first use: posts, reels and stories. */
object GuideDefaults {
    @JvmField
    val firstGuide: Lazy<Any?> = lazy(PostGuideFactory(0))

    @JvmField
    val secondGuide: Lazy<Any?> = lazy(ReelsGuideFactory(0))

    @JvmField
    val thirdGuide: Lazy<Any?> = lazy(StoryGuideFactory(0))
}
