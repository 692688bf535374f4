/*
 * Each invoke reads the ad-free download limit again from the FeatureFlags singleton as a long,
 * returned as Any?.
 */
package app.core

import app.instance.FeatureFlags

/** Reads how many ad-free downloads a watched ad gives (remote "reward_no_ad_download_limit"). */
class RewardNoAdConfigSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = FeatureFlags.getInstance().getLong("reward_no_ad_download_limit")
}
