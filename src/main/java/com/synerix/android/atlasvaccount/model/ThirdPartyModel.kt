/*
 * Bundles a uid, account and token; Anonymous is one shared companion instance.
 */
package com.synerix.android.atlasvaccount.model

import androidx.annotation.Keep

@Keep
data class ThirdPartyModel(
    val uid: String,
    val account: String,
    val token: String
) {
    companion object {
        val Anonymous = ThirdPartyModel("", "", "")
    }
}
