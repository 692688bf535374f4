/*
 * Exposes the download module's profile flow under two names and derives both VIP checks from
 * VipManager.isVip() on every call, so the two checks are always exact opposites and nothing is
 * cached.
 */
package account

import app.download3.profilesFlow as downloadProfiles
import com.synerix.android.ump.ins.data.InsUserProfile
import kotlinx.coroutines.flow.StateFlow
import purchase.VipManager

/** The user's Instagram profiles found in the downloads, and what the VIP status allows. */
object AccountState {
    @JvmField
    val userProfiles: StateFlow<List<InsUserProfile>> = downloadProfiles

    val profilesFlow: StateFlow<List<InsUserProfile>> get() = userProfiles

    /** True while the user has no entitlement, so VIP-only actions need the VIP guide first. */
    @JvmStatic
    fun isVipRequired(): Boolean = !VipManager.isVip()

    @JvmStatic
    fun isVipSpeedEnabled(): Boolean = VipManager.isVip()
}
