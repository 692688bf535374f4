/*
 * Builds the inputs for the feedback form and hands them to showFeedbackDialog. These are the
 * selectable issue types, a SubmitFeedback holding the form's post address, its field names and
 * device details, and a log-upload action. The SubmitFeedback and its builder are created anew on
 * every recomposition, while the LogCollectAction is kept across recompositions by remember.
 */
package app.feedback

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ads.info.FeedbackBuilder
import app.core.CountryHelper
import app.language.LanguageOptions
import app.storage.KeyValueStorage
import app.unique.UniqueIdHelper
import com.android.now.feedback.settings.SubmitFeedback
import instagram.video.downloader.story.saver.ig.R

@Composable
fun FeedbackScreenContent(onDismiss: () -> Unit) {
    // Each pair is the key sent to the form and the string resource shown on the chip; list
    // position is the index the chips select.
    val issueTypes =
        listOf(
            "Subscription_Issue" to R.string.feedback_issue_subscription,
            "Download_Issue" to R.string.feedback_issue_download,
            "login_issue" to R.string.issues_login,
            "Bug" to R.string.feedback_issue_bug,
            "Feature_Request" to R.string.feedback_issue_feature,
            "Ad_Issue" to R.string.feedback_issue_ad,
            "Others" to R.string.feedback_issue_others
        )

    // Uses the lazily created client from NetworkClientHolder, so submissions share one
    // OkHttpClient instance.
    val okHttpClient = NetworkClientHolder.okHttpClient

    val submitFeedback =
        SubmitFeedback(
            submitUrl = "https://docs.google.com/forms/u/0/d/e/YOUR_FORM_ID/formResponse",
            typeEntry = "entry.140269249",
            emailEntry = "entry.1353884127",
            contentEntry = "entry.511912450",
            feedbackBuilder =
                FeedbackBuilder().apply {
                    this.packageName = "instagram.video.downloader.story.saver.ig"
                    appVersion = "3.23.0"
                    androidSDKVersion = Build.VERSION.SDK_INT.toString()
                    // Joined with '#': maker X, brand Y and model Z give "X#Y#Z".
                    deviceModel = "${Build.MANUFACTURER}#${Build.BRAND}#${Build.MODEL}"
                    language = LanguageOptions.findLanguage(false).locale.language
                    countryCode = CountryHelper.getCountryCode()
                    userId = UniqueIdHelper.userId
                    androidId = UniqueIdHelper.androidID
                    adID = UniqueIdHelper.advertId
                    customUserId = KeyValueStorage.get("app_custom_user_id")
                },
            okHttpClient = okHttpClient
        )

    val logCollectAction = remember {
        LogCollectAction()
    }

    showFeedbackDialog(
        issueTypes = issueTypes,
        feedback = submitFeedback,
        onUploadLog = logCollectAction,
        onDismiss = onDismiss
    )
}
