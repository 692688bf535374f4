/*
 * Handles a tap on an event row by first logging "event_click_item" with the activity's base
 * parameters plus the event name and jump type, and then routing on jumpType. For "native",
 * jumpInfo is parsed as JSON and its "page" field picks an in-app screen. For "web", jumpInfo
 * opens in the in-app web view, and for "browser" it is handed to AppUtils.openUrl. Jump types and
 * pages that match no case only log the event.
 */
package app.event

import app.download.EventAgent
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.batchdownload.DownloadSource
import app.core.AppUtils
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity
import selnevia.instagram.video.downloader.photo.event.EventActivity
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinSelectActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import org.json.JSONObject
import profile.saveUserProfile
import purchase.hasAnyEntitlement
import app.timeline.TimelineManager

/**
 * 活动点击处理器
 */
class EventClickHandler(private val activity: EventActivity) : (EventBean) -> Unit {
    override fun invoke(bean: EventBean) {
        // Copies baseEventParams into a new Bundle so that the added "site" and "type" keys leave
        // the activity's shared parameters unchanged.
        val eventBundle = Bundle(activity.baseEventParams)
        eventBundle.putString("site", bean.name)
        val jumpUrl = bean.jumpInfo
        eventBundle.putString("type", bean.jumpType)
        EventAgent.logEvent("event_click_item", eventBundle)
        //处理点击某个入口要做的事件
        when (bean.jumpType) {
            "native" -> {
                // A null or empty jumpInfo ends the handler here, after the click has already been
                // logged.
                if (jumpUrl.isNullOrEmpty()) {
                    return
                }
                val jsonObject = JSONObject(jumpUrl)
                // optString returns an empty string when "page" is absent, which matches no branch
                // below.
                val page = jsonObject.optString("page")
                when (page) {
                    "download_history" -> {
                        DownloadHistoryActivity.Launcher.start(activity, 6, null)
                    }

                    "vip" -> {
                        // Users with any entitlement go to the member center, which logs its own
                        // show event; everyone else gets the purchase screen tagged "event_page".
                        if (hasAnyEntitlement()) {
                            EventAgent.logEvent("member_center_show", null)
                            val intent = Intent(activity, MemberCenterActivity::class.java)
                            activity.startActivity(intent)
                        } else {
                            PurchaseActivity.PurchaseLauncher.launch(activity, "event_page", null, null)
                        }
                    }

                    "skin" -> {
                        val intent = Intent(activity, ThemeSkinSelectActivity::class.java)
                        intent.putExtra("from_key", "EventPage")
                        activity.startActivity(intent)
                    }

                    "batch" -> {
                        // For example, {"page":"batch","username":"abc"} saves a profile for "abc"
                        // with an empty userId and profileUrl and then opens batch download for
                        // that user; without a username, neither step runs.
                        val userName = jsonObject.optString("username")
                        val profileUrl = jsonObject.optString("profileUrl")
                        val userId = jsonObject.optString("userId")
                        if (userName.isNotEmpty()) {
                            val timelineDatabase =
                                TimelineManager.database
                            // The profile row is written to the timeline database before the batch
                            // screen is started.
                            saveUserProfile(timelineDatabase.userProfileDao, userName, userId, null, profileUrl)
                            // Open batch download for this user, tagged as coming from the event page
                            val from = DownloadSource.EVENT
                            val intent = Intent(activity, BatchDownloadActivity::class.java)
                            intent.putExtra("extra_user_name", userName)
                            intent.putExtra("extra_from", from.value)
                            activity.startActivity(intent)
                        }
                    }

                    "search" -> {
                        BrowserActivity.Launcher.open(activity, "EventPage", "https://www.instagram.com/explore/")
                    }

                    "setting" -> {
                        // Finishing the event activity returns the user to the screen that opened
                        // it.
                        activity.finish()
                    }
                }
            }

            "web" -> {
                if (jumpUrl.isNullOrEmpty()) {
                    return
                }
                // Any exception thrown while building or starting the web view intent is printed
                // and passed to EventAgent.recordError instead of escaping the click handler.
                runCatching {
                    if (jumpUrl.isNotEmpty()) {
                        val intent = Intent(activity, InsWebViewActivity::class.java)
                        val bundle = bundleOf(
                            "link_url" to jumpUrl, "page_name" to bean.name
                        )
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                }.onFailure {
                    it.printStackTrace()
                    EventAgent.recordError(it)
                }
            }

            "browser" -> {
                // jumpInfo is passed exactly as stored, null or empty included, with no check made
                // here.
                AppUtils.openUrl(activity, jumpUrl)
            }
        }
    }
}
