/*
 * Returns Unit because the callback type needs a value.
 */
package app.core

import app.download.EventAgent

/**
 * Config callbacks of the start. Kind 0: once the remote values are applied, the user property
 * of the ad network is brought up to date.
 */
class RemoteConfigStartSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The remote "ad_platform" wins; RemoteConfig.adPlatform is used when it is empty or
        // unset.
        EventAgent.setUserProperty("ad_platform", RemoteConfig.getString("ad_platform", RemoteConfig.adPlatform))
        return Unit
    }
}
