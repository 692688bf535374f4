/*
 * Supplies the configured ad unit ids for AdType.Banner, looked up by the enum constant's name.
 */
package app.interstitial

import ad.core.AdType
import app.adinfo.configuredUnitIds

/** [kind] 1: the banner units the remote multi-ids config lists; empty when it lists none. */
class InterstitialConfigSupplier(private val kind: Int) : () -> List<String> {
    override fun invoke(): List<String> = configuredUnitIds(AdType.Banner.name)
}
