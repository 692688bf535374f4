/*
 * Dispatches taps on settings drawer rows: each DrawerCta value sends an analytics event, then
 * opens a screen or dialog, or flips a stored preference and refreshes the row. Toggle rows differ
 * in their source of truth: the quick download panel reads and re-reads CommonDataStoreUtil, while
 * background auto download and download mode decide from the row's own checkStatus. Background
 * auto download and download mode check each other's flag, so enabling one while the other is on
 * goes through a CommonTipsDialog whose confirm callback is a separate action class. Rows with no
 * branch only get the log call.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import app.settings.list.CheckStatus
import app.settings.list.DrawerCta
import app.core.AppLauncher
import utils.DialogCallback
import app.core.PrefsHelper2
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aihelper.AIHelper
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity
import selnevia.instagram.video.downloader.photo.event.EventActivity
import selnevia.instagram.video.downloader.photo.guide.GuideActivity
import selnevia.instagram.video.downloader.photo.language2.LanguageActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.settings.PrivacyActivity
import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinSelectActivity
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import selnevia.instagram.video.downloader.photo.view.activity.SubscriptionActivity
import app.dialog.CommonTipsDialog
import app.dialog.ChooseDownloadFolderDialog
import app.dialog.GarriMexLauncher
import app.dialog.RecommendFriendDialog
import app.download.EventAgent
import app.download.CommonDataStoreUtil
import app.download.AppUtil
import app.notification.NotificationHelper as QuickDownloadNotification
import app.toast.ToastHelper
import app.floating2.FloatingDownloadManager
import app.callbacks.SettingsActivityAction
import actions.BackgroundDownloadAction
import logging.AppLogger
import app.events.ScreenEvent as GuideFrom
import mapping.FromMapper
import popup.DialogShower
import purchase.VipManager
import kotlinx.coroutines.launch

class SettingClickHandler(val activity: SettingActivity) {

    fun onDrawerCtaClick(drawerCTA: DrawerCta, view: View?) {
        val activity = activity
        // Logging happens before the when, so every tap is recorded, including values that fall
        // through to else.
        AppLogger.AnalyticsLogger.log(DrawerCtaLogMessage(drawerCTA, 0))
        when (drawerCTA) {
            DrawerCta.SD_CARD -> {
                EventAgent.toggle("setting_click_sdcard", null)
                activity.viewModel.requestSdCardAccess()
            }
            DrawerCta.HELP -> {
                EventAgent.toggle("setting_click_help", null)
                val from = GuideFrom.SETTINGS_PAGE
                val intent = Intent(activity, GuideActivity::class.java)
                intent.putExtra("from", FromMapper.map(from))
                // The cast picks the String overload of putExtra; a bare null would match several
                // overloads and not compile.
                intent.putExtra("type", null as String?)
                activity.startActivity(intent)
            }
            DrawerCta.HISTORY -> {
                EventAgent.toggle("setting_click_history", null)
                DownloadHistoryActivity.start(activity, 4, "settings")
            }
            DrawerCta.RESOLUTION -> {
                EventAgent.toggle("settings_set_resolution_click", null)
                // handle resolution click
                activity.viewModel.folderDescriptor.value = Pair(true, "settings")
            }
            DrawerCta.DOWNLOAD_PATH -> {
                EventAgent.toggle("setting_click_download_path_type", null)
                AppUtil.showDialogFragment(
                    ChooseDownloadFolderDialog(activity.viewModel, StorageTypeSelectedHandler(activity)),
                    activity
                )
            }
            DrawerCta.QUICK_DOWNLOAD_PANEL -> {
                // The stored flag, not the row's checkStatus, decides whether this tap closes or
                // opens the panel.
                if (CommonDataStoreUtil.isQuickDownloadPanel) {
                    EventAgent.toggle(
                        "settings_notification_toggle_click",
                        bundleOf("type" to "close")
                    )
                    val baseContext = activity.baseContext
                    QuickDownloadNotification.permanentlyDismissed = true
                    // Turning the panel off marks it dismissed, cancels the notification posted
                    // under id Int.MAX_VALUE and saves false, in that order, before the
                    // confirmation toast.
                    NotificationManagerCompat.from(baseContext.applicationContext).cancel(Int.MAX_VALUE)
                    CommonDataStoreUtil.setQuickDownloadPanel(false)
                    ToastHelper.showResText(R.string.quick_download_panel_close_tips)
                } else {
                    EventAgent.toggle(
                        "settings_notification_toggle_click",
                        bundleOf("type" to "open")
                    )
                    QuickDownloadNotification.show(
                        activity.baseContext,
                        MainActivity::class.java,
                        true,
                        {}
                    )
                    CommonDataStoreUtil.setQuickDownloadPanel(true)
                    ToastHelper.showResText(R.string.quick_download_panel_open_tips)
                }
                // The row state is read back from the store after the toggle, so the row always
                // shows what was saved; notifyItemChanged redraws only that row's position.
                drawerCTA.checkStatus =
                    if (CommonDataStoreUtil.isQuickDownloadPanel) CheckStatus.CHECKED else CheckStatus.UNCHECKED
                activity.drawerAdapter.notifyItemChanged(activity.drawerItems.indexOf(drawerCTA))
            }
            DrawerCta.NEWER_VERSION -> {
                EventAgent.toggle("setting_click_new_version", null)
                val packageName = AppUtils.getAppPackageName()
                // Builds the store page URL from the running app's package name and opens it
                // through AppLauncher.
                AppLauncher.openUrl(activity, "https://play.google.com/store/apps/details?id=$packageName")
            }
            DrawerCta.LANGUAGE -> {
                EventAgent.toggle("setting_click_language", null)
                activity.startActivity(
                    Intent(activity, LanguageActivity::class.java).putExtra(
                        "start_on_launch",
                        false
                    )
                )

            }
            DrawerCta.ACTIVITY -> {
                EventAgent.toggle("setting_click_activity", null)
                val mainIntent = Intent(activity, EventActivity::class.java)
                mainIntent.putExtra("from_key", "Setting")
                activity.startActivity(mainIntent)
            }
            DrawerCta.THEME -> {
                EventAgent.toggle("setting_click_theme", null)
                activity.startActivity(
                    Intent(activity, ThemeSkinSelectActivity::class.java).putExtra(
                        "from_key",
                        "Setting"
                    )
                )
                // startActivity returns without waiting, so this refresh runs at once, before
                // anything is picked in the theme screen.
                activity.drawerAdapter.notifyDataSetChanged()
            }
            DrawerCta.BACKGROUND_AUTO_DOWNLOAD -> {
                // The row's checkStatus, not the stored preference, decides the direction here.
                if (drawerCTA.checkStatus == CheckStatus.CHECKED) {
                    EventAgent.toggle(
                        "settings_background_download_click",
                        bundleOf("type" to "close")
                    )
                    // Turning the feature off needs no VIP check; only turning it on is gated.
                    CommonDataStoreUtil.setBackgroundAutoDownload(false)
                    activity.updateCheckStatus(drawerCTA, CheckStatus.UNCHECKED, !VipManager.isVip())
                } else {
                    if (VipManager.isVip()) {
                        EventAgent.toggle(
                            "settings_background_download_click",
                            bundleOf("type" to "open")
                        )
                        // If the download mode option is on (the same "select_show_key" flag that
                        // DOWNLOAD_MODE writes), enabling waits for the user to confirm in a
                        // dialog handled by BackgroundDownloadAction; otherwise the flag is saved
                        // and the row checked at once.
                        if (PrefsHelper2.getBoolean2(App.instance!!, "select_show_key", false)) {
                            val dialog = CommonTipsDialog.newInstance(
                                activity.getString(R.string.background_auto_download_dialog_title),
                                cancelText = activity.getString(R.string.cancel),
                                confirmText = activity.getString(R.string.enable),
                                onConfirm = DialogCallback(BackgroundDownloadAction(activity, 1), 0)
                            )
                            AppUtil.showDialogFragment(dialog, activity)
                        } else {
                            CommonDataStoreUtil.setBackgroundAutoDownload(true)
                            activity.updateCheckStatus(drawerCTA, CheckStatus.CHECKED, !VipManager.isVip())
                        }
                    } else {
                        EventAgent.toggle(
                            "settings_background_download_click",
                            bundleOf("type" to "non_vip")
                        )
                        // Non-VIP users are sent to the purchase screen with
                        // "background_auto_download" as the source; nothing is stored and the row
                        // stays unchecked.
                        PurchaseActivity.start(activity, "background_auto_download", null, null)
                    }
                }

            }
            DrawerCta.CUSTOMER_SERVICE -> {
                EventAgent.toggle("setting_click_customer_service", null)
                GarriMexLauncher.show(activity, "setting")
                // The red dot is recomputed from the AI helper counter, with null treated as 0: a
                // counter of 2 shows the dot, while 0 or null hides it. The header adapter, not
                // the drawer adapter, holds this row.
                drawerCTA.isShowDot = (AIHelper.counter.value ?: 0) > 0
                activity.headerAdapter.notifyDataSetChanged()
            }

            DrawerCta.DEVELOPER -> {
                try {
                    // The class is looked up by name at run time, so this handler has no
                    // compile-time reference to it; when it cannot be loaded or started, the tap
                    // has no effect.
                    activity.startActivity(
                        Intent(
                            activity,
                            Class.forName("selnevia.instagram.video.downloader.DeveloperActivity")
                        )
                    )
                } catch (e: Throwable) {
                    // Ignored when the activity cannot be started
                }
            }
            DrawerCta.SUBSCRIPTION -> {
                EventAgent.toggle("setting_click_subscription", null)
                activity.startActivity(Intent(activity, SubscriptionActivity::class.java))
            }
            DrawerCta.CLEAR_CACHE -> {
                // The right-hand text shows the cache size; its visibility serves as the marker
                // that there is something to clear.
                val tvRight = view?.findViewById<TextView>(R.id.tvRight)
                if (tvRight != null && tvRight.visibility == View.VISIBLE) {
                    val applicationContext = activity.applicationContext
                    // Clearing runs in the view model's scope with the application context
                    // captured beforehand, so the coroutine holds no reference to the activity.
                    activity.viewModel.viewModelScope.launch { ClearCacheCoroutine(applicationContext) }
                    EventAgent.toggle(
                        "settings_clear_cache_click",
                        bundleOf("num" to tvRight.text.toString())
                    )
                    // Hiding the text makes later taps skip the clear and the event, although the
                    // toast below still shows.
                    tvRight.visibility = View.GONE
                }
                // The toast appears on every tap, even when the view is null or the size was
                // already hidden.
                ToastHelper.showText(activity.getString(R.string.cache_cleared), false)
            }
            DrawerCta.DOWNLOAD_FLOATING -> {
                // "toOpen" is reported when the option is currently off; for example, checked =
                // false sends "to" = "toOpen".
                val checked = PrefsHelper2.isInSituDownload(activity)
                EventAgent.toggle(
                    "setting_click_floating",
                    bundleOf("to" to if (!checked) "toOpen" else "toClose")
                )
                if (!PrefsHelper2.isInSituDownload(activity)) {
                    // Turning the floating download on only opens a notice dialog; the preference
                    // is not written here. Turning it off writes false and stops the service
                    // directly.
                    FloatingDownloadManager.showNoticeDialog(activity, "Setting")
                } else {
                    PrefsHelper2.setInSituDownload(activity, false)
                    FloatingDownloadManager.stopFloatingService(activity)
                }
            }
            DrawerCta.TERMS_PRIVACY -> {
                EventAgent.toggle("setting_click_privacy", null)
                activity.startActivity(Intent(activity, PrivacyActivity::class.java))
            }
            DrawerCta.RECOMMEND_FRIENDS -> {
                EventAgent.toggle("setting_click_recommend", null)
                DialogShower.show(RecommendFriendDialog(activity, "setting"))
            }
            DrawerCta.DOWNLOAD_MODE -> {
                // Turning the option off clears the "select_show_key" flag, which
                // BACKGROUND_AUTO_DOWNLOAD reads to decide whether it must show its confirmation
                // dialog.
                if (drawerCTA.checkStatus == CheckStatus.CHECKED) {
                    EventAgent.toggle("setting_click_select_media", bundleOf("type" to "close"))
                    PrefsHelper2.putBoolean2(App.instance!!, "select_show_key", false)
                    activity.updateCheckStatus(drawerCTA, CheckStatus.UNCHECKED, false)
                } else {
                    EventAgent.toggle("setting_click_select_media", bundleOf("type" to "open"))
                    // When background auto download is on, enabling goes through a confirmation
                    // dialog handled by SettingsActivityAction; otherwise select-media is enabled
                    // and the row checked straight away.
                    if (CommonDataStoreUtil.isBackgroundAutoDownload) {
                        val dialog = CommonTipsDialog.newInstance(
                            activity.getString(R.string.reminder_before_download_dialog_title),
                            cancelText = activity.getString(R.string.cancel),
                            confirmText = activity.getString(R.string.enable),
                            onConfirm = DialogCallback(SettingsActivityAction(activity, 1), 0)
                        )
                        AppUtil.showDialogFragment(dialog, activity)
                    } else {
                        activity.enableSelectMedia()
                        activity.updateCheckStatus(drawerCTA, CheckStatus.CHECKED, false)
                    }
                }
            }
            else -> {}
        }
    }
}
