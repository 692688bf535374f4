/*
 * Mirrors each premium-state change into the is_vip user property as "true" or "false".
 */
package account

import app.download.EventAgent

/** Told when the user's premium state changes: the user property follows it. */
class VipStateHandler : (Boolean) -> Unit {
    override fun invoke(isVip: Boolean) {
        EventAgent.setUserProperty("is_vip", isVip.toString())
    }
}
