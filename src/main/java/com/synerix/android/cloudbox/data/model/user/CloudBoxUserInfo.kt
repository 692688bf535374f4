/*
 * Holds a user profile parsed from JSON, mapping its snake_case keys onto Kotlin properties.
 */
package com.synerix.android.cloudbox.data.model.user

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class CloudBoxUserInfo(
    @JsonField("avatar_url")
    val avatarUrl: String,

    @JsonField("uname")
    val name: String,

    @JsonField("use_type")
    val useType: Int,

    @JsonField("user_type")
    val userType: Int,

    @JsonField("vip_type")
    val vipType: Int,

    @JsonField("uk")
    val uk: String,

    ) {
    /**
     * Recomputed on each read: true only when userType equals 1.
     */
    val isOldUser: Boolean
        get() = userType == 1
}
