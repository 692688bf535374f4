/*
 * Deduplicates InsUpUser objects by user name in a map the caller owns. Repeated lookups for one
 * name share one object.
 */
package app.users

import app.timeline2.InsUpUser

/** The timeline database's up users, one per Instagram user name. */
object UpUserCache {
    /**
     * The cached user of [userName], made from the given fields and cached when there is none. A
     * user without a name is made from the fields but not cached.
     */
    fun getOrCreate(
        map: MutableMap<String, InsUpUser>,
        userName: String?,
        userId: String?,
        fullName: String?,
        profilePicUrl: String?,
    ): InsUpUser {
        // Null and empty names both take this path, and the map is left untouched.
        if (userName.isNullOrEmpty()) {
            return InsUpUser("", userId, fullName, profilePicUrl, 0L)
        }
        // The first call wins: a later call with the same name returns the first object and
        // ignores its new id, full name and picture.
        return map.getOrPut(userName) { InsUpUser(userName, userId, fullName, profilePicUrl, 0L) }
    }
}
