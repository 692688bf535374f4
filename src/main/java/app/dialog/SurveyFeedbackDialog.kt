/*
 * Presents a survey sheet of keyed options inside a dialog and passes the chosen keys and free
 * text to a caller-supplied onSubmit, while the companion holds the three option lists callers
 * pick from. ReportSubmitter.submitReport then records a result: it logs an analytics event, posts
 * a form to one of two endpoints chosen by whether the download failed, hands a report to
 * FeedbackManager, and one second later shows a thank-you toast. The free text is trimmed and, for
 * the event only, cut into two chunks of at most 99 characters; the form and FeedbackManager get
 * the full trimmed text.
 */
package app.dialog

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.common.FormResponseCallback
import app.core.AppUtils
import app.dialogs.BaseBindingCenterDialog
import app.download.EventAgent
import app.download4.DownloadTask
import app.feedback2.DetailedIssueReportForm
import app.feedback2.FeedbackManager
import app.feedback2.IssueReportForm
import app.network.FormSubmitCallback
import app.network.NetworkClient
import app.ui.binding.ComposeLayoutBinding
import app.unique.UniqueIdHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App
import java.util.Locale
import okhttp3.FormBody
import purchase.getVipTags

/**
 * Shows a survey in a non-cancelable dialog with bottom-sheet styling. Each option pairs a key
 * with a label resource, and the chosen keys and free text go to onSubmit. The defaults give the
 * no-argument constructor that the system recreates it with; such a survey closes at once.
 */
class SurveyFeedbackDialog(
    private val onSubmit: (List<String>,String) -> Unit = { _, _ -> },
    private val surveyOptions: ArrayList<Pair<String, Int>> = arrayListOf()
) : BaseBindingCenterDialog<ComposeLayoutBinding>() {

    // The same title and hint resources are used for whichever option list is passed in.
    private val titleRes = R.string.download_issues_title
    private val submitRes = R.string.submit_feedback
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ComposeLayoutBinding =
        ComposeLayoutBinding.inflate(inflater)

    override fun onBindingReady() {
        if (surveyOptions.isEmpty()) return dismissSafely()
        // The sheet is hosted in the binding's ComposeView.
        binding.composeView.setContent {
            SurveyContent()
        }
    }

    override fun setupStyle() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialog)
    }


    // Both report false, so back presses and outside taps cannot close the dialog; the sheet's
    // onDismiss path calls dismissSafely.
    override fun isCancelable() = false
    override fun isCanceledOnTouchOutside() = false

    @Composable
    fun SurveyContent() {
        // Integer division, so up to 3 of 7 options may be picked, and 2 of 4.
        val half = (surveyOptions.size )/2
        ReasonSheet(
            titleRes = titleRes,
            hintRes = submitRes,
            options = surveyOptions,
            maxCount = half,
            onDismiss = {
                dismissSafely()
            },
            onSelectionChange = { options, content ->
                onSubmit(options.toList(), content)
            }
        )
    }

    companion object{
        /**
         * Keys, not labels, are what submitReport records; each list ends with "other". Seven
         * entries here allow up to 3 picks.
         */
        val surveyOptionsVideo = arrayListOf(
            "no_sound" to R.string.download_issues_1,
            "content_incorrect" to R.string.download_issues_6,
            "blurry" to R.string.download_issues_2,
            "long" to R.string.download_issues_3,
            "play" to R.string.download_issues_4,
            "video_as_photo" to R.string.download_issues_5,
            "other" to R.string.text_other
        )

        /**
         * Four entries, so up to 2 picks.
         */
        val surveyOptionsDownloadFail = arrayListOf(
            "unable_download" to R.string.download_fail_issues_1,
            "download_failed" to R.string.download_fail_issues_2,
            "stop_99" to R.string.download_fail_issues_3,
            "other" to R.string.text_other
        )

        /**
         * Eight entries, so up to 4 picks.
         */
        val surveyOptionsPurchase = arrayListOf(
            "budget" to R.string.purchase_issues_1,
            "not_support" to R.string.purchase_issues_2,
            "cant_cancel" to R.string.purchase_issues_3,
            "page_error" to R.string.purchase_issues_4,
            "no_tier" to R.string.purchase_issues_5,
            "complicated" to R.string.purchase_issues_6,
            "just_try" to R.string.purchase_issues_7,
            "other" to R.string.text_other
        )
    }

    // Holds no state; submitReport is the only entry point.
    class ReportSubmitter {
        companion object {
            fun submitReport(
                context: Context,
                isFailed: Boolean,
                mediaInfoTask: DownloadTask?,
                selectKeyList: List<String>,
                other: String
            ) {
                val eventName = if (isFailed) {
                    "download_failed_issues_report"
                } else {
                    "download_success_issues_report"
                }
                val maxLength = 99
                val trimmedOther = other.trim()
                // Worked example: 250 trimmed characters give site = chars 0..98 and species =
                // chars 99..197, dropping the rest; exactly 99 characters give the whole text as
                // site and species null; 150 give 99 and 51 characters.
                val site = if (trimmedOther.length < maxLength) {
                    trimmedOther
                } else {
                    trimmedOther.substring(0, maxLength)
                }
                val species =
                    if (trimmedOther.length <= maxLength) null else
                        trimmedOther.substring(
                            maxLength,
                            if (trimmedOther.length > maxLength * 2) maxLength * 2 else trimmedOther.length
                        )
                // A null task yields empty source and download links rather than omitting them.
                val mediaInfo = mediaInfoTask?.mediaInfo

                val sourceLink = mediaInfo?.source ?: ""
                // Only the first link of the task is reported.
                val linkInfo = mediaInfoTask?.linkInfoList?.firstOrNull()
                val downloadLink = linkInfo?.url ?: ""
                // type is the list's toString form, e.g. "[blurry, other]"; species may be null in
                // the bundle.
                val eventBundle = bundleOf(
                    "type" to selectKeyList.toString(),
                    "site" to site,
                    "species" to species,
                    "sourceLink" to sourceLink,
                    "downloadLink" to downloadLink
                )
                EventAgent.logEvent(
                    eventName,
                    eventBundle
                )

                // Both branches build the same form fields; they differ only in endpoint, callback
                // class and report form type.
                if (isFailed) {
                    // Fields carry the device model, language, SDK level, country code, IDs, VIP
                    // tags, links, keys and full trimmed text; the last field is always empty.
                    val formBody = FormBody.Builder()
                        .add("entry.566110312", "ins3")
                        .add("entry.659668674", "3.23.0")
                        .add("entry.456166474", Build.MODEL)
                        .add("entry.657772063", Locale.getDefault().language)
                        .add("entry.669842862", Build.VERSION.SDK_INT.toString())
                        .add("entry.617135998", AppUtils.countryCode)
                        .add("entry.690799500", UniqueIdHelper.androidID)
                        .add("entry.933560176", getVipTags())
                        .add("entry.677971924", UniqueIdHelper.userId)
                        .add("entry.1357430066", sourceLink)
                        .add("entry.223532491", downloadLink)
                        .add("entry.1074388785", selectKeyList.toString())
                        .add("entry.144450182", trimmedOther)
                        .add("entry.1366507663", "")
                        .build()
                    // The request is queued rather than run inline, so submitReport returns before
                    // any response.
                    NetworkClient.formService()
                        .submitForm("https://docs.google.com/forms/u/0/d/e/FAILED_FORM_ID/formResponse", formBody)
                        .enqueue(FormResponseCallback())
                    // FeedbackManager receives the full trimmed text, not the 99-character chunks.
                    FeedbackManager.reportFeedback(
                        DetailedIssueReportForm(
                            selectKeyList.toString(),
                            trimmedOther,
                            sourceLink,
                            downloadLink
                        )
                    )
                } else {
                    val formBody = FormBody.Builder()
                        .add("entry.566110312", "ins3")
                        .add("entry.659668674", "3.23.0")
                        .add("entry.456166474", Build.MODEL)
                        .add("entry.657772063", Locale.getDefault().language)
                        .add("entry.669842862", Build.VERSION.SDK_INT.toString())
                        .add("entry.617135998", AppUtils.countryCode)
                        .add("entry.690799500", UniqueIdHelper.androidID)
                        .add("entry.933560176", getVipTags())
                        .add("entry.677971924", UniqueIdHelper.userId)
                        .add("entry.1357430066", sourceLink)
                        .add("entry.223532491", downloadLink)
                        .add("entry.1074388785", selectKeyList.toString())
                        .add("entry.144450182", trimmedOther)
                        .add("entry.1366507663", "")
                        .build()
                    NetworkClient.formService()
                        .submitForm("https://docs.google.com/forms/u/0/d/e/SUCCESS_FORM_ID/formResponse", formBody)
                        .enqueue(FormSubmitCallback())
                    FeedbackManager.reportFeedback(
                        IssueReportForm(
                            selectKeyList.toString(),
                            trimmedOther,
                            sourceLink,
                            downloadLink
                        )
                    )
                }
                // Posted on the main handler one second later whether or not the form request
                // succeeds.
                App.mainHandler.postDelayed({
                    Toast.makeText(
                        context,
                        R.string.thanks_for_feedback,
                        Toast.LENGTH_SHORT
                    ).show()
                }, 1000)
            }
        }
    }
}
