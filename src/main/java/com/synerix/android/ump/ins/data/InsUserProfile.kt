/*
 * Holds the profile fields of a post's owner as mutable properties with defaults, so an empty
 * instance can be filled field by field.
 */
package com.synerix.android.ump.ins.data

data class InsUserProfile(
    var profilePicUrl: String? = null,
    var userName: String? = null,
    var isTag: Boolean = false,
    var ownerId: String? = null,
    var fullName: String? = null,
    var isPrivate: Boolean? = false,
    var mediaType: String? = null,
    var jumpUrl: String? = null,
)
