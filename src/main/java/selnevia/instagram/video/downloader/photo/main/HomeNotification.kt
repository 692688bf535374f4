/*
 * Parses a JSON array of home notification cards from the home_notification_config string in
 * AppConfig, decides whether the card for a given key may be shown now, fills the card views from
 * its style and records how often it was shown. showNotification fills the shared
 * notificationsByKey map on first use, checks the entry against the in-memory shownKeys set and a
 * per-day counter kept in PrefsHelper, then binds the views and attaches a DownloadCountClick
 * built from the notification. handleAction dispatches a StringPair action, whose first value
 * picks web, native or browser handling and whose second value carries the target.
 */
package selnevia.instagram.video.downloader.photo.main

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.core.AppConfig
import app.core.AppUtils
import app.core.ColorUtils
import app.core.PrefsHelper
import app.ui.binding.NotificationBinding
import share.TimelineUserStore
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import app.download.AppUtil
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity
import selnevia.instagram.video.downloader.photo.event.EventActivity
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinSelectActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import app.main.DownloadCountClick
import app.main.NotificationStyle
import app.main.NotificationTime
import app.main.StringPair
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import purchase.hasPremiumEntitlement
import app.timeline.TimelineManager
import logging.AppLogger as DebugLog
import app.batchdownload.DownloadSource
import java.util.HashMap
import java.util.HashSet

/**
 * One parsed config entry: isOpen gates display, notificationTime bounds when and how often it
 * appears, and notificationStyle drives the view binding.
 */
data class HomeNotification(
    val isOpen: Boolean,
    val notificationTime: NotificationTime,
    val notificationStyle: NotificationStyle,
    val notificationAction: StringPair
) {
    companion object HomeNotificationHelper {
        /**
         * Parsed once and reused by every later call in the process; while it is still empty (no
         * config, or no valid entry), each call reads and parses the config again.
         */
        private val notificationsByKey: HashMap<String, HomeNotification> = hashMapOf()
        /**
         * Keys already shown since the process started; a key found here is refused, so each card
         * appears at most once per process whatever the daily limit allows.
         */
        private val shownKeys: HashSet<String> = hashSetOf()

        /**
         * Returns true only when the card was bound and made visible; a null binding, an unknown
         * or closed key, or a failed time check returns false without touching the views.
         */
        fun showNotification(activity: MainActivity, showKey: String, notificationBinding: NotificationBinding?): Boolean {
            if (notificationBinding == null) return false
            val cardRoot = notificationBinding.cardRoot
            if (notificationsByKey.isEmpty()) {
                val configValue = AppConfig.getString("home_notification_config", "")
                if (configValue.isNotEmpty()) {
                    // Any exception ends the parse loop and is only printed; entries stored before
                    // it stay in the map. Style colors and the action type use getString, so an
                    // entry missing one of them throws here.
                    runCatching {
                        val jsonArray = JSONArray(configValue)
                        for (i in 0 until jsonArray.length()) {
                            val notification = jsonArray.optJSONObject(i)
                            val key = notification.optString("key")
                            val time = notification.optJSONObject("time")
                            val style = notification.optJSONObject("style")
                            val action = notification.optJSONObject("action")
                            // Entries without a key or without any of the three objects are
                            // skipped.
                            if (key.isEmpty() || time == null || style == null || action == null) continue
                            val homeNotification = HomeNotification(
                                notification.optBoolean("isOpen"),
                                NotificationTime(
                                    time.optString("beginTime"),
                                    time.optInt("continueDay"),
                                    time.optInt("showTimesPerDay")
                                ),
                                NotificationStyle(
                                    style.getString("bgColor"),
                                    style.optString("bgUrl"),
                                    style.optString("iconUrl"),
                                    style.optString("title"),
                                    style.getString("titleColor"),
                                    style.optString("content"),
                                    style.getString("contentColor"),
                                    style.optString("btnText"),
                                    style.getString("btnTextColor"),
                                    style.optInt("btnRadius"),
                                    style.getString("btnBgColor"),
                                    style.optString("btnBgUrl")
                                ),
                                StringPair(
                                    action.getString("type"),
                                    action.optString("info")
                                )
                            )
                            // A later entry with the same key replaces the earlier one.
                            notificationsByKey[key] = homeNotification
                        }
                    }.exceptionOrNull()?.printStackTrace()
                }
            }
            // The also logs every lookup that finds an entry, even one the checks below reject.
            val homeNotification = notificationsByKey[showKey]?.also {
                DebugLog.log { "home notification $showKey: $it" }
            }?.takeIf {
                !shownKeys.contains(showKey) && it.isOpen
            }?.takeIf validate@{
                // only show within the configured days and below today's show limit
                it.notificationTime.run {
                    // beginTime is read with the pattern yyyy-M-d-H-m; an empty string or a parsed
                    // value not above zero rejects the card.
                    val beginTimeLong = beginTime.takeIf { time -> time.isNotEmpty() }
                        ?.let { time -> TimeUtils.string2Millis(time, "yyyy-M-d-H-m") }
                        ?.takeIf { millis -> millis > 0 }
                        ?: return@validate false
                    // A continueDay or showTimesPerDay of zero or less, which is also what optInt
                    // yields for a missing field, rejects the card.
                    val maxDays = continueDay.takeIf { day -> day > 0 } ?: return@validate false
                    val maxTimesPerDay = showTimesPerDay.takeIf { times -> times > 0 } ?: return@validate false
                    if (System.currentTimeMillis() < beginTimeLong) return@validate false
                    // Whole days since beginTime, rounded down: 2.5 days after it gives 2, which
                    // still passes the next check when continueDay is 2, while 3.1 days gives 3
                    // and is rejected.
                    val dayStart = (System.currentTimeMillis() - beginTimeLong) / (24 * 60 * 60 * 1000L)
                    if (dayStart > maxDays) return@validate false
                    val showRecord = PrefsHelper.getString("home_notification_show_record_$showKey")
                    DebugLog.log { "home notification show record: $showRecord" }
                    // The record is stored as date|count; a missing value or one without exactly
                    // two parts falls back to today with a count of 0.
                    val record = showRecord.split("|").let { split ->
                        if (split.size != 2) null
                        else split[0] to split[1].toInt()
                    } ?: (AppUtil.getTodayDate() to 0)
                    // A record from another day always passes; for today the count must be below
                    // the limit, so with showTimesPerDay 3 a record of today|2 passes and today|3
                    // does not.
                    record.first != AppUtil.getTodayDate() || record.second < maxTimesPerDay
                }
            } ?: return false

            val notificationStyle = homeNotification.notificationStyle
            val actionBg: ImageView = notificationBinding.actionBg
            val contentText: TextView = notificationBinding.contentText
            val titleText: TextView = notificationBinding.titleText
            val actionText: AppCompatTextView = notificationBinding.actionText
            val bgImage: ImageView = notificationBinding.notificationBg
            cardRoot.visibility = View.VISIBLE
            // A background image URL wins over bgColor; the else branch clears any image before
            // coloring the view.
            if (!notificationStyle.bgUrl.isNullOrEmpty()) {
                Glide.with(activity).load(notificationStyle.bgUrl).into(bgImage)
            } else {
                bgImage.setImageBitmap(null)
                bgImage.setBackgroundColor(ColorUtils.parseColor(notificationStyle.bgColor))
            }
            Glide.with(activity).load(notificationStyle.iconUrl).into(notificationBinding.notificationIcon)
            titleText.text = notificationStyle.title
            titleText.setTextColor(ColorUtils.parseColor(notificationStyle.titleColor))
            contentText.text = notificationStyle.content
            contentText.setTextColor(ColorUtils.parseColor(notificationStyle.contentColor))
            actionText.text = notificationStyle.btnText
            actionText.setTextColor(ColorUtils.parseColor(notificationStyle.btnTextColor))
            if (!notificationStyle.btnBgUrl.isNullOrEmpty()) {
                Glide.with(activity).load(notificationStyle.btnBgUrl).into(actionBg)
            } else {
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                // btnRadius is scaled by screen density and rounded to whole pixels: 8 at density
                // 2.75 gives 8 * 2.75 + 0.5 = 22.5, truncated to 22.
                drawable.cornerRadius = (notificationStyle.btnRadius * activity.resources.displayMetrics.density + 0.5f).toInt().toFloat()
                actionBg.setImageBitmap(null)
                drawable.setColor(ColorUtils.parseColor(notificationStyle.btnBgColor))
                // Without btnBgUrl the rounded color drawable goes on actionText, while actionBg
                // only has its image cleared.
                actionText.background = drawable
            }
            cardRoot.setOnClickListener(DownloadCountClick(activity, homeNotification))
            // Marking the key and bumping the stored counter happen only after binding, so a
            // rejected card leaves no trace.
            shownKeys.add(showKey)
            // Read again with the same date|count format and fallback as the check above.
            val record = PrefsHelper.getString("home_notification_show_record_$showKey").split("|").let { split ->
                if (split.size != 2) null
                else split[0] to split[1].toInt()
            } ?: (AppUtil.getTodayDate() to 0)
            // The same day increments the count, so today|2 becomes today|3; any other day resets
            // it to today with 1.
            if (record.first == AppUtil.getTodayDate()) {
                PrefsHelper.putString("home_notification_show_record_$showKey", "${AppUtil.getTodayDate()}|${record.second + 1}")
            } else {
                PrefsHelper.putString("home_notification_show_record_$showKey", "${AppUtil.getTodayDate()}|1")
            }
            return true
        }

        /**
         * The native branch builds a JSONObject from the second value outside any catch, so
         * malformed JSON leaves this method as a JSONException.
         */
        @Throws(JSONException::class)
        fun handleAction(activity: MainActivity, stringPair: StringPair) {
            val first = stringPair.first
            val second = stringPair.second
            // Unknown action types, and below them unknown page values, do nothing.
            when (first) {
                "web" -> {
                    if (second.isNullOrEmpty()) return
                    // Launch failures for web actions are printed and passed to
                    // EventAgent.recordError instead of being thrown.
                    runCatching {
                        InsWebViewActivity.start(activity, second, "")
                    }.onFailure {
                        it.printStackTrace()
                        EventAgent.recordError(it)
                    }
                }
                "native" -> {
                    if (second == null) return
                    val jsonObject = JSONObject(second)
                    when (jsonObject.optString("page")) {
                        "download_history" -> {
                            DownloadHistoryActivity.Launcher.start(activity, 6, null)
                        }
                        "vip" -> {
                            // Users with the premium entitlement go to the member center and
                            // everyone else to the purchase screen, tagged home_notification.
                            if (hasPremiumEntitlement()) {
                                MemberCenterActivity.Launcher.launch(activity)
                            } else {
                                PurchaseActivity.PurchaseLauncher.launch(activity, "home_notification", null, null)
                            }
                        }
                        "batch" -> {
                            val jsonUserName = jsonObject.optString("username")
                            val jsonUrl = jsonObject.optString("profileUrl")
                            val jsonUserId = jsonObject.optString("userId")
                            // Without a username nothing happens; otherwise the user is upserted
                            // into TimelineManager's user map before the batch download screen
                            // opens for that username.
                            if (!jsonUserName.isNullOrEmpty()) {
                                TimelineUserStore.upsertUser(TimelineManager.database.upUserMap, jsonUserName, jsonUserId, null, jsonUrl)
                                BatchDownloadActivity.Launcher.launch(activity, jsonUserName, DownloadSource.HOME_NOTIFICATION)
                            }
                        }
                        "search" -> {
                            // Opens BrowserActivity on a fixed explore page, ignoring the other
                            // JSON fields.
                            BrowserActivity.Launcher.launch(activity, "HomeNotification", "https://www.instagram.com/explore/")
                        }
                        "skin" -> {
                            ThemeSkinSelectActivity.ThemeSkinSelectLauncher.launch(activity, "HomeNotification")
                        }
                        "event" -> {
                            val intent = Intent(activity, EventActivity::class.java)
                            // Tags the launch with HomeNotification under from_key.
                            intent.putExtra("from_key", "HomeNotification")
                            activity.startActivity(intent)
                        }
                        "setting" -> {
                            activity.startActivity(Intent(activity, SettingActivity::class.java))
                        }
                    }
                }
                "browser" -> {
                    AppUtils.openUrl(activity, second)
                }
            }
        }
    }

}
