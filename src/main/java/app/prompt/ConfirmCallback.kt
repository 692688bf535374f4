/*
 * Single-method callback that receives a URL, an ad type, a media key and a failure flag, and
 * answers with a Boolean.
 */
package app.prompt

import ad.core.AdType

fun interface ConfirmCallback {
    fun onConfirm(
        url: String,
        type: AdType,
        mediaKey: String,
        failed: Boolean
    ): Boolean
}
