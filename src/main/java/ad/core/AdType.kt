/*
 * Formats used to type ads, their controllers and platform show checks.
 */
package ad.core

enum class AdType {
    Banner,

    AppOpen,

    Interstitial,

    Reward,

    Native,
}
