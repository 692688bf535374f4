/*
 * Holds the home link text and turns a link into a navigation, download or prompt. The UI sends
 * ParseAction values to onAction, which edits sourceUrl, pastes from the clipboard or calls
 * parseLink. parseLink may report the link to the parse tracker, then classifies it with
 * classifyLink. For the handled types it writes the resolved URL back into sourceUrl. It then
 * opens the browser or batch screen, starts a download, or raises a MainUiState flag. A collector
 * started in init calls parseLink again after a reward.
 */
package app.main

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.batchdownload.DownloadSource
import app.callbacks.DetectLinkDialog
import app.config3.AppConfig
import app.core.NetworkErrorToastRunnable
import app.core.SiteUrlChecker
import app.core.StartupStats
import app.dialog.AlreadyExistPopup
import app.download.EventAgent
import app.download4.TaskSource
import main.ParseAction
import app.events.ScreenEvent
import logging.AppLogger
import app.analytics.EventParams
import app.parse.DownloaderSettings
import app.parse.ParseResultType
import app.parse.LinkAdUtils.classifyLink
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.social.links.SocialAppRegistry
import app.social.links.SocialUrlPatterns
import app.social2.ParseEventLogger.logger
import app.toast.toastResText as showResText
import app.tooltip.ColorFactory
import util.DialogUtils
import androidx.core.os.bundleOf
import welfare.WelfareManager
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloader.socialappsupport.AppType
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ParseViewModel : ViewModel() {
    /**
     * Starts empty and is only written inside this class; sourceUrl is its read-only view, which
     * ParseRewardCollector reads for retries.
     */
    private val _sourceUrl = MutableStateFlow("")
    val sourceUrl: StateFlow<String> = _sourceUrl

    init {
        // Runs in viewModelScope, so collection ends when the view model is cleared; the collector
        // calls back into parseLink on this instance.
        viewModelScope.launch {
            WelfareManager.vipFlag.collect(ParseRewardCollector(this@ParseViewModel))
        }
    }
    
    /**
     * 从剪贴板读取内容并更新链接
     */
    fun pasteFromClipboard(context: Context) {
        val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reading the clip can throw; any exception is printed and treated as no content, which
        // ends in the copy-link toast.
        val content = try {
            if (clipboard.hasPrimaryClip()) {
                // Only the text of the first clip item is used; an item without text gives null.
                clipboard.primaryClip?.getItemAt(0)?.text
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }


        val text = content?.toString()
        // Only null or empty text is rejected, so whitespace-only text is stored as the link.
        if (text.isNullOrEmpty()) {
            showResText(R.string.please_copy_the_instagram_link)
        } else {
            _sourceUrl.value = text
        }
    }

    /**
     * 解析链接并根据链接类型执行相应操作。
     * @param context 上下文
     * @param link 原始分享/粘贴的链接
     */
    /** Handles the home link field's actions. */
    fun onAction(action: ParseAction) {
        // HomeParseClicked parses whatever sourceUrl holds at that moment, with source HOME_CLICK.
        when (action) {
            is ParseAction.PasteUrlChanged -> _sourceUrl.value = action.url
            is ParseAction.HomeParseClicked -> parseLink(action.context, sourceUrl.value, TaskSource.HOME_CLICK)
            is ParseAction.PasteFromClipboard -> pasteFromClipboard(action.context)
        }
    }

    /** Parses [url] again as a retry, e.g. once a rewarded ad has lifted the parse limit. */
    fun retryParse(context: Context, url: String) = parseLink(context, url, TaskSource.RETRY)

    /**
     * Home clicks, retryParse and the reward collector all end up here, each passing its own
     * TaskSource.
     */
    fun parseLink(
        context: Context,
        link: String,
        from: TaskSource,
    ) {
        // Set even for an empty link and before classification; downloadOrShowDialog's duplicate
        // branch checks it is non-null.
        DownloaderSettings.lastLink = link
        if (link.isNotEmpty()) {
            val type = if (link.startsWith("https://www.instagram.com") && SocialUrlPatterns.isProfileUrl(link)) {
                "ins_link"
            } else if (SiteUrlChecker.isKnownSiteUrl(link)) {
                "family_link"
            } else {
                "other_link"
            }
            val isNew = StartupStats.isWithinFirstDay()
            val appVersion = AppConfig.get().version
            // Reporting needs both a tracker and the parse_link_track remote-config flag. It sends
            // a log line and a parse_link_info event carrying link, label, first-day flag and app
            // version.
            if (logger?.tracker != null) {
                if (FirebaseRemoteConfig.getInstance().getBoolean("parse_link_track")) {
                    val message = "解析内容上报:: type=$type, site=$link, isNew=$isNew"
                    logger?.tracker?.log(message)
                    logger?.tracker?.logEvent("parse_link_info", Bundle().apply {
                        putString("site", link)
                        putString("type", type)
                        putBoolean("is_new", isNew)
                        putString("app_version", appVersion)
                    })
                }
            }
        }
        // Classification runs for empty links too; from here on the returned url is used rather
        // than the raw link.
        val result = classifyLink(link, from)
        val type = result.type
        AppLogger.tag("ParseViewModel").log { "parseLink: $result" }
        val uc = result.username
        val isDup = result.isDuplicate
        val fromTask = result.from
        val resolvedUrl = result.url
        // For these five types the field shows the resolved URL; the error types leave the user's
        // text as typed.
        if (type == ParseResultType.INS_HOME_LOGIN
            || type == ParseResultType.INS_LIVE
            || type == ParseResultType.INS_UP_DETAIL
            || type == ParseResultType.INS_DOWNLOADABLE
            || type == ParseResultType.FAMILY_APP
        ) {
            _sourceUrl.value = resolvedUrl
        }
        when (type) {
            ParseResultType.INS_HOME_LOGIN -> {
                BrowserActivity.start(context, "ToInsHome", resolvedUrl)
            }
            ParseResultType.INS_LIVE -> {
                AppLogger.tag("ParseViewModel").log { "live link: $uc" }
                BatchDownloadActivity.start(context, uc, DownloadSource.LIVE_URL)
            }
            // The clipboard is overwritten with an empty plain-text clip first; a failure is only
            // printed and does not stop the navigation.
            ParseResultType.INS_UP_DETAIL -> {
                // 清空剪贴板
                val ctx = AppContextHolder.get()
                try {
                    val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(null, "")
                    cm.setPrimaryClip(clip)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                BatchDownloadActivity.start(context, uc, DownloadSource.MAIN_PARSE)
            }
            ParseResultType.INS_DOWNLOADABLE -> {
                downloadOrShowDialog(context, resolvedUrl, fromTask, isDup)
            }
            ParseResultType.FAMILY_APP -> {
                // A WhatsApp match shows the detect-link dialog only when its entry has a
                // non-empty appUrl, whose button opens that link in the browser; otherwise nothing
                // happens. Any other app type, or no match, goes on to download.
                val appType = SocialAppRegistry.findAppByUrl(resolvedUrl)?.appType
                if (appType == AppType.WHATS_APP) {
                    val e = SocialAppRegistry.findAppByUrl(resolvedUrl)
                    val appLink = e?.appUrl
                    if (e != null && !appLink.isNullOrEmpty() && e.appType != AppType.INSTAGRAM) {
                        val name = context.getString(e.nameRes)
                        EventAgent.logEvent("link_family_dialog_show", null)
                        DialogUtils.show(
                            DetectLinkDialog(
                                context,
                                context.getString(R.string.detect_family_link, name),
                                context.getString(net.garrimex.R.string.download),
                                { BrowserActivity.Launcher.open(context, null, appLink) },
                                null
                            )
                        )
                    }
                } else {
                    downloadOrShowDialog(context, resolvedUrl, fromTask, isDup)
                }
            }
            // Unsupported URLs raise downloadState in MainUiState and log the invalid-URL dialog
            // event for the home screen.
            ParseResultType.URL_NOT_SUPPORT -> {
                AppLogger.log { "url not support: $resolvedUrl" }
                MainUiState.downloadState.value = true
                EventAgent.logEventWithFrom("url_invalid_dialog_show", EventParams.of(ScreenEvent.HOME))
            }
            ParseResultType.NOT_URL -> {
                showResText(R.string.please_copy_the_instagram_link)
                EventAgent.logEvent("link_invalid_dialog_show", bundleOf(Pair("site", resolvedUrl)))
            }
            // EMPTY only raises showUpdateDialog; nothing is logged or downloaded.
            ParseResultType.EMPTY -> {
                MainUiState.showUpdateDialog.value = true
            }
        }
    }

    companion object {
        /**
         * 下载文件或弹出提示窗口。
         * @param context 上下文
         * @param link 要下载的链接
         * @param from 任务来源
         * @param isDuplicate 是否重复
         */
        fun downloadOrShowDialog(
            context: Context,
            link: String,
            from: TaskSource,
            isDuplicate: Boolean
        ) {
            // From parseLink, lastLink is already set, so isDuplicate alone decides. The popup
            // shows only for an Activity context and when no popup is already showing. The return
            // inside runCatching leaves the whole method, and any exception is swallowed.
            if (isDuplicate && DownloaderSettings.lastLink != null) {
                runCatching {
                    if (context !is Activity) {
                        return
                    }
                    if (!ColorFactory.isPopupShowing(context)) {
                        AlreadyExistPopup(context).showAtLocation(
                            context.window.decorView,
                            80,
                            0,
                            0
                        )
                    }
                }
            } else if (link.isNotEmpty()) {
                // The non-duplicate path needs a non-empty link. Without a connection, a
                // network-error runnable is posted to the UI thread instead of downloading.
                if (!NetworkUtils.isConnected()) {
                    ThreadUtils.runOnUiThread(NetworkErrorToastRunnable())
                } else {
                    DownloaderSettings.startDownload(link, from)
                }
            }
        }
    }
}
