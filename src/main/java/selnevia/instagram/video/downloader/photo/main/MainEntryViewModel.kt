/*
 * Turns push-message bundles into in-app screens and actions. handleFcmPush first checks whether
 * the push has a title and a dialog JSON and whether more than 30 days have passed since a stored
 * close time. If all three hold, it hands off to handleFcmAction in the activity's lifecycle
 * scope; otherwise it falls back to handleFcmActionIntent, which switches on the bundle's "action"
 * string. Several branches restart MainActivity and wait 500 ms before acting on the activity.
 * logPushEvent sends push metadata as an analytics event.
 */
package selnevia.instagram.video.downloader.photo.main

import app.download.EventAgent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.batchdownload.DownloadSource
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.GsonUtils
import app.core.AppUtils
import app.core.PrefsHelper2
import app.floating2.FloatingDownloadManager
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinSelectActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.instagram.pattern.InstagramLinkParser
import org.json.JSONObject
import app.parse.DownloaderSettings
import app.download4.TaskSource
import app.timeline.TimelineManager
import share.ShareHelper
import app.main.handleFcmAction
import app.welfare.data.AdFromSource

class MainEntryViewModel : ViewModel() {

    /**
     * Starts null and is never assigned by this class; it is shared state on the view model, and
     * the view model itself is passed to handleFcmAction.
     */
    var pendingBundle: Bundle? = null

    fun handleFcmPush(
        activity: MainActivity,
        bundle: Bundle,
    ) {
        EventAgent.logEvent("fcm_use_survival", null)
        // Missing keys fall back to "fcm_push" or empty strings, so later checks only need
        // isNotEmpty instead of null handling.
        val pushName = bundle.getString("push_name") ?: "fcm_push"
        val data = bundle.getString("data") ?: ""
        val title = bundle.getString("push_title") ?: ""
        val body = bundle.getString("push_body") ?: ""
        val dialogJson = bundle.getString("dialog")
        val dialog = if (dialogJson != null) {
            // Gson parses the dialog JSON into an untyped map, cast without checking; if parsing
            // yields null, the dialog path is skipped.
            GsonUtils.fromJson(dialogJson, Map::class.java) as Map<String, Any>?
        } else null

        // The dialog path needs both a non-empty title and a parsed dialog; otherwise control goes
        // straight to the action switch at the end.
        if (title.isNotEmpty() && dialog != null) {
            val lastCloseTime = PrefsHelper2.getLongWithDefault(
                AppContextHolder.appContext(),
                "last_close_time",
                0L
            )
            // With no stored close time the default 0L makes elapsedTime equal the current epoch
            // millis, far above the limit, so the dialog path runs.
            val elapsedTime = System.currentTimeMillis() - lastCloseTime
            // The limit is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms; for example, a close time
            // 31 days ago passes and one 29 days ago falls through.
            if (elapsedTime > 30L * 24 * 60 * 60 * 1000) {
                // Missing or non-string values become null here and are passed on as empty
                // strings.
                val imageUrl = dialog["imageUrl"] as? String
                val buttonType = dialog["buttonType"] as? String
                activity.lifecycleScope.launch(
                    block = { handleFcmAction(
                        pushName,
                        title,
                        body,
                        imageUrl ?: "",
                        buttonType ?: "",
                        data,
                        this@MainEntryViewModel,
                        bundle,
                        activity,
                    ) },
                )
                // Returning here keeps the plain action handler from also running for the same
                // push.
                return
            }
        }

        handleFcmActionIntent(activity, bundle)
    }

    companion object {
        /**
         * Lives in the companion so callers can run it without a view model; it needs a
         * MainActivity context and silently does nothing for any other context.
         */
        fun handleFcmActionIntent(
            context: Context,
            bundle: Bundle?,
        ) {
            val activity = context as? MainActivity ?: return
            val pushName = bundle?.getString("push_name") ?: "fcm_push"
            val data = bundle?.getString("data") ?: ""
            // A null bundle, a missing action or an unknown action matches no branch, so nothing
            // happens.
            when (bundle?.getString("action")) {
                "open_vip" -> {
                    PurchaseActivity.PurchaseLauncher.launch(context, pushName, null, null)
                }

                "open_home" -> {
                    MainActivity.start(context, null)
                    // Runs in the activity's lifecycleScope, so the delayed call is cancelled if
                    // that activity is destroyed first; it acts on the old activity instance after
                    // MainActivity.start is requested.
                    activity.lifecycleScope.launch {
                        delay(500)
                        activity.openHomeTab(data, null)
                    }
                }

                "open_url" -> {
                    // An empty URL is skipped, and any throw from starting the web screen is
                    // recorded instead of crashing the push handling.
                    if (data.isNotEmpty()) {
                        try {
                            InsWebViewActivity.start(context, data, pushName)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            EventAgent.recordError(e)
                        }
                    }
                }

                "open_feed" -> {
                    // Reads "data" again as nullable JSON; malformed JSON is caught below, and the
                    // push then does nothing.
                    val feedJson = bundle?.getString("data")
                    if (feedJson != null) {
                        try {
                            val obj = JSONObject(feedJson)
                            val name = obj.optString("name")
                            val id = obj.optString("id")
                            // optString returns an empty string for a missing key, so both name
                            // and id must be present and non-empty.
                            if (!name.isNullOrEmpty() && !id.isNullOrEmpty()) {
                                // The user is stored in the timeline's user map before the batch
                                // screen opens for that name.
                                ShareHelper.upsertUser(
                                    TimelineManager.database.upUserMap,
                                    name,
                                    id,
                                    null,
                                    obj.optString("avatar")
                                )
                                BatchDownloadActivity.start(
                                    activity,
                                    name,
                                    DownloadSource.FCM
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                "open_browser" -> {
                    // Unlike open_url, this branch passes data on even when it is empty.
                    AppUtils.openUrl(context, data)
                }

                "open_activity" -> {
                    val activityName = bundle?.getString("data") ?: ""
                    // Two class names get dedicated launches; any other name is loaded by
                    // reflection below.
                    if (activityName == "selnevia.instagram.video.downloader.photo.personal.PersonalActivity") {
                        val userName = bundle?.getString("name")
                        if (userName != null && userName.isNotEmpty()) {
                            BatchDownloadActivity.start(
                                activity,
                                userName,
                                DownloadSource.FCM
                            )
                        }
                    } else if (activityName == "selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinSelectActivity") {
                        ThemeSkinSelectActivity.launch(activity, "fcm_push")
                    } else {
                        try {
                            val cls =
                                Class.forName(activityName)
                            val intent = Intent(
                                activity,
                                cls
                            )
                            // Resolving first means an intent that no activity can handle is
                            // dropped silently instead of throwing from startActivity.
                            if (activity.packageManager
                                    .resolveActivity(intent, PackageManager.MATCH_ALL) != null
                            ) {
                                activity.startActivity(intent)
                            }
                        } catch (e: Exception) {
                            // Only exceptions, such as an unknown class name, are logged; an
                            // unresolved intent logs nothing.
                            EventAgent.logEvent(
                                "tech_fcm_open_act_fail",
                                Bundle().apply { putString("site", activityName) }
                            )
                            e.printStackTrace()
                        }
                    }
                }

                "open_floating_guide" -> {
                    MainActivity.start(context, null)
                    activity.lifecycleScope.launch {
                        delay(500)
                        FloatingDownloadManager.showNoticeDialog(
                            activity,
                            "fcm_push"
                        )
                    }
                }

                "download_url" -> {
                    // Only links that InstagramLinkParser accepts as shortcode URLs are handled;
                    // any other data is ignored.
                    if (InstagramLinkParser.isShortcodeUrl(data)) {
                        // The link is recorded in downloadedUrls with the value 1 before parsing
                        // starts.
                        DownloaderSettings.downloadedUrls.put(data, 1)
                        try {
                            // A clipboard failure is only printed, so parsing still goes ahead.
                            val clipboard =
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText(
                                "InSaver",
                                data
                            )
                            clipboard.setPrimaryClip(clip)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val source =
                            TaskSource.FCM_PUSH
                        // Reading .value forces the lazy parse view model into existence if it was
                        // not created yet.
                        activity.parseViewModelLazy.value.parseLink(
                            activity,
                            data,
                            source
                        )
                    }
                }

                "open_welfare" -> {
                    MainActivity.start(context, null)
                    activity.lifecycleScope.launch {
                        delay(500)
                        // openWelfare is called on MainActivity's companion rather than on the
                        // activity instance.
                        MainActivity.openWelfare(AdFromSource.FROM_FCM)
                    }
                }
            }
        }

        /**
         * Uses the same key defaults as handleFcmPush, plus the message id under
         * "google.message_id", so every event carries all four fields, possibly as empty strings.
         */
        fun logPushEvent(
            bundle: Bundle,
            eventName: String,
        ) {
            val messageId = bundle.getString("google.message_id") ?: ""
            val pushName = bundle.getString("push_name") ?: "fcm_push"
            val action = bundle.getString("action") ?: ""
            val data = bundle.getString("data") ?: ""
            EventAgent.logEvent(
                eventName,
                bundleOf(
                    "message_id" to messageId,
                    "push_name" to pushName,
                    "action" to action,
                    "data" to data
                )
            )
        }
    }

    /**
     * StateFlow emits only when the new value is not equal to the old one, so changing the held
     * HashMap in place does not notify collectors; a new map must be assigned.
     */
    val pendingActions: MutableStateFlow<HashMap<String, Any>> = MutableStateFlow(HashMap())
}
