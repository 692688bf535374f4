package share

import app.timeline2.InsUpUser

/** The timeline database's users, as [ShareHelper.upsertUser] keeps them. */
object TimelineUserStore {

    /**
     * Stores the user [userName] in [upUserMap] (the timeline database's user map), creating it or
     * updating the fields that changed, and saves it; null for a null name.
     */
    fun upsertUser(
        upUserMap: HashMap<String, InsUpUser>,
        userName: String?,
        userId: String?,
        fullName: String?,
        profilePicUrl: String?
    ): InsUpUser? = ShareHelper.upsertUser(upUserMap, userName, userId, fullName, profilePicUrl)
}
