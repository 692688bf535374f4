/*
 * Holds an author's profile fields. Equality and hashing use all six properties. isValid tests
 * whether the avatar, name and description are filled, and getHomeUrl builds a profile link.
 */
package com.synerix.android.ump.fb.data

data class UserInfo(
    var avatarUrl: String? = null,
    var author: String? = null,
    var desc: String? = null,
    var userId: String? = null,
    var profileUrl: String? = null,
    var likeCount: Int = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false

        if (avatarUrl != other.avatarUrl) return false
        if (author != other.author) return false
        if (desc != other.desc) return false
        if (userId != other.userId) return false
        if (profileUrl != other.profileUrl) return false
        if (likeCount != other.likeCount) return false

        return true
    }

    /**
     * Uses profileUrl when it is non-empty, otherwise builds a profile.php link from userId:
     * userId 42 gives a link ending in id=42. With neither set it returns an empty string.
     */
    fun getHomeUrl(): String {
        return if (!profileUrl.isNullOrEmpty()) {
            profileUrl!!
        } else if (!userId.isNullOrEmpty()) {
            "https://www.facebook.com/profile.php?id=$userId"
        } else {
            ""
        }
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so a missing avatarUrl does
        // not throw.
        var result = avatarUrl.hashCode()
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (profileUrl?.hashCode() ?: 0)
        result = 31 * result + likeCount.hashCode()
        return result
    }

    /**
     * Needs avatarUrl, author and desc all non-null and non-empty; userId, profileUrl and
     * likeCount are not checked.
     */
    fun isValid(): Boolean {
        return avatarUrl.isNullOrEmpty().not() &&
                author.isNullOrEmpty().not() &&
                desc.isNullOrEmpty().not()
    }

    override fun toString(): String {
        return "UserInfo(avatarUrl=$avatarUrl, author=$author, desc=$desc, userId=$userId, profileUrl=$profileUrl, likeCount=$likeCount)"
    }

}
