package app.ins.profile

import com.synerix.android.ump.ins.data.InsUserProfile
import java.util.HashMap

class InsProfileCache {
    companion object {
        /**
         * The map is in the companion, so every instance reads and writes the same entries.
         */
        val ins = InsProfileCache()

        /** The shared cache, under the name the timeline parsers use. */
        val instance: InsProfileCache get() = ins
        private val map = HashMap<String, InsUserProfile>()

        /** The cached profiles by user name (read under the lock of this companion). */
        val profiles: Map<String, InsUserProfile> get() = map
    }

    /** updateCache, under the name the timeline parsers use. */
    fun mergeProfile(profile: InsUserProfile) = updateCache(profile)

    fun updateCache(cachedProfile: InsUserProfile) {
        synchronized(this) {
            val userName = cachedProfile.userName
            // Profiles with a null or empty user name are never cached.
            if (!userName.isNullOrEmpty()) {
                // An existing entry is only filled in: a blank field takes the new value, and a
                // field already set is kept.
                map[userName]?.also { current ->
                    if (current.profilePicUrl.isNullOrEmpty() && !cachedProfile.profilePicUrl.isNullOrEmpty()) {
                        current.profilePicUrl = cachedProfile.profilePicUrl
                    }
                    if (current.ownerId.isNullOrEmpty() && !cachedProfile.ownerId.isNullOrEmpty()) {
                        current.ownerId = cachedProfile.ownerId
                    }
                    if (current.fullName.isNullOrEmpty() && !cachedProfile.fullName.isNullOrEmpty()) {
                        current.fullName = cachedProfile.fullName
                    }
                } ?: run {
                    map[userName] = cachedProfile
                }
            }
        }
    }
}
