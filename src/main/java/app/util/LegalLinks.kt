/*
 * Starts the in-app web view screen on one of two fixed legal page addresses. The two functions
 * differ only in the address they pass.
 */
package app.util

import android.content.Context
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity

/** Opens the privacy policy in the in-app web view. */
fun openPrivacyPolicy(context: Context) {
    InsWebViewActivity.start(context, "https://app.example/privacy-policy", "")
}

/** Opens the terms of use in the in-app web view. */
fun openTermsOfUse(context: Context) {
    InsWebViewActivity.start(context, "https://app.example/terms-of-use", "")
}
