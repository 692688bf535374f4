/*
 * Inserts one user row through the given UpUserDao, passing null for the last InsUpUser field
 * since only the name, id, full name and picture are known.
 */
package profile

import app.instagram.store.UpUserDao
import app.timeline2.InsUpUser

/**
 * Stores a profile opened from outside the batch page (an event, a link), so that the batch page
 * finds it among its users. The fan count is unknown here.
 */
fun saveUserProfile(
    dao: UpUserDao,
    userName: String,
    userId: String?,
    fullName: String?,
    profilePicUrl: String?,
) {
    dao.insert(InsUpUser(userName, userId, fullName, profilePicUrl, null))
}
