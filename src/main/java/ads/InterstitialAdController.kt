/*
 * Two plain mutable flags with no logic; callers set and read them.
 */
package ads

/** The interstitial a page offers: whether it is being loaded or is on screen. */
class InterstitialAdController {
    var isLoading: Boolean = false

    var isShowing: Boolean = false
}
