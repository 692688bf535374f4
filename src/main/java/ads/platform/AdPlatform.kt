/*
 * Event reports use these constant names, so renaming a constant changes the reported value.
 */
package ads.platform

/** The ad SDK a platform manager runs on; the name is what events report. */
enum class AdPlatform {
    Admob,
    AppLovin,
    TradPlus,
    Pangle,
    TopOn,
}
