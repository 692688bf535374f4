/*
 * Exposes InsProfilesHolder's profile flow read-only; the getter returns the holder's own flow on
 * every access.
 */
package app.account

import app.download3.InsProfilesHolder
import com.synerix.android.ump.ins.data.InsUserProfile
import kotlinx.coroutines.flow.StateFlow

/** The social-network profiles the app knows: one per user name of the downloaded posts. */
object LoggedInProfiles {
    val profiles: StateFlow<List<InsUserProfile>>
        get() = InsProfilesHolder.profilesFlow
}
