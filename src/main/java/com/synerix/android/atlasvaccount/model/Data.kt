/*
 * Holds an app UID that Gson reads from the JSON key app_uid.
 */
package com.synerix.android.atlasvaccount.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("app_uid")
    val appUid: String
)
