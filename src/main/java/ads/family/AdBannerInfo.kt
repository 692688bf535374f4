/*
 * Plain data holder for one promoted app. Every field but title may be null, priority defaults to
 * 0, and two entries with equal fields compare equal.
 */
package ads.family

/**
 * One family ad: an app of the same maker promoted in the app's own slots (the start page, the
 * download list, dialogs), with its texts, its pictures and where a tap leads.
 */
data class AdBannerInfo(
    val title: String = "",
    val description: String? = null,
    val buttonText: String? = null,
    val iconUrl: String? = null,
    val coverUrl: String? = null,
    val bannerUrl: String? = null,
    /** Where a tap goes: a store or web link, or the promoted app's package name. */
    val link: String? = null,
    /** Which list of family ads this one came from, reported with its events. */
    val source: String? = null,
    /** Higher shows first; ads of equal priority show in random order (GroupShuffler). */
    val priority: Int = 0,
) {
    /**
     * Alias that returns buttonText unchanged.
     */
    val actionText: String? get() = buttonText

    /**
     * Alias that returns source unchanged.
     */
    val from: String? get() = source
}
