package listeners

/** Hooks that other modules set on the download flow. */
object DownloadListeners {
    /** Asked, when set, to show an interstitial around a download. */
    @JvmStatic
    var onInterstitialRequest: (() -> Unit)? = null
}
