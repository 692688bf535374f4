/*
 * Works on the in-memory upUserMap, keyed by user name, and saves only the users that changed.
 * Each save is a separate UpUserSaveRunnable on the database executor, so the map is updated at
 * once and the rows are written later.
 */
package app.timeline3

import app.timeline2.InsUpUser
import com.synerix.android.ump.ins.data.InsUserProfile
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase

/**
 * Keeps the up users of the timeline database in step with the logged-in profiles: each profile
 * with a user name gets its user, and a user's id, name and picture take the profile's non-empty
 * values; a changed or new user is saved.
 */
class ProfileSyncAction(
    private val db: InsTimelineDatabase,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (List<InsUserProfile>) -> Unit {
    override suspend fun invoke(profiles: List<InsUserProfile>) {
        for (profile in profiles) {
            val userName = profile.userName
            if (userName.isNullOrEmpty()) continue
            var user = db.upUserMap[userName]
            var changed = false
            if (user == null) {
                // A new user takes the profile's values as they are, even null or empty ones, with
                // 0 as the last field.
                user = InsUpUser(userName, profile.ownerId, profile.fullName, profile.profilePicUrl, 0L)
                db.upUserMap[userName] = user
                changed = true
            } else {
                // A null or empty profile value never clears a stored one: a profile with fullName
                // "" leaves the old name in place.
                if (!profile.ownerId.isNullOrEmpty() && user.userId != profile.ownerId) {
                    user.userId = profile.ownerId
                    changed = true
                }
                if (!profile.fullName.isNullOrEmpty() && user.fullName != profile.fullName) {
                    user.fullName = profile.fullName
                    changed = true
                }
                if (!profile.profilePicUrl.isNullOrEmpty() && user.profilePicUrl != profile.profilePicUrl) {
                    user.profilePicUrl = profile.profilePicUrl
                    changed = true
                }
            }
            // An unchanged user is not written. A user name that appears twice in profiles can be
            // saved twice.
            if (changed) {
                InsTimelineDatabase.executor.execute(UpUserSaveRunnable(db, user))
            }
        }
    }
}
