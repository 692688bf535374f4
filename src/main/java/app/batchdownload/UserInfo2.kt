package app.batchdownload

data class UserInfo2(
    val name: String,
    val avatarUrl: String?,
) {
    // The new-story flag is always false and still takes part in the hash.
    override fun hashCode(): Int =
        (name.hashCode() * 31 + (avatarUrl?.hashCode() ?: 0)) * 31 + false.hashCode()

    /**
     * Prints the name UserInfo rather than UserInfo2 and always reports hasNewStory as false.
     */
    override fun toString(): String =
        "UserInfo(name=$name, avatarUrl=$avatarUrl, hasNewStory=false)"
}
