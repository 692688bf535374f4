/*
 * Reads "purchase_region_policy_enable" from FeatureFlags on every call and caches nothing here.
 */
package app.core

import app.instance.FeatureFlags

/** Whether purchases follow the regional rules (paid regions, delivery checks) of remote config. */
object RegionPolicy {
    @JvmStatic
    fun isEnabled(): Boolean = FeatureFlags.getInstance().getBoolean("purchase_region_policy_enable")
}
