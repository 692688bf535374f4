/*
 * Packs several UI actions into one no-argument function object whose behaviour is chosen by kind,
 * with the two untyped arguments cast to whatever that branch needs. Kind 0 opens an app by
 * package name, or its store page if it is not installed. Kind 2 turns the media marked selected
 * in a MultiSelectViewModel into a DownloadTask, starts it, requests an interstitial and resets
 * the selection. Any other kind only builds a log message from a notification and a key.
 */
package app.browser

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import app.analytics.Analytics
import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.downloads.db.LinkInfo
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import app.download3.DownloadManager
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean
import selnevia.instagram.video.downloader.photo.main.HomeNotification
import app.core.AppLauncher
import app.core.NetworkErrorToastRunnable
import logging.AppLogger
import app.purchase.MediaInfo
import app.permissions.StoragePermissions
import app.ui.actions.UiRepository
import app.social.links.SocialAppRegistry
import app.download4.DownloadTask
import app.download4.TaskSource
import app.toast.ToastHelper
import app.dialog.AdFreeGate
import app.dialog.MultiSelectViewModel
import androidx.core.content.ContextCompat

class BrowserTask(val kind: Int, val primary: Any?, val secondary: Any?) : Function0<Any?> {

    // Same as the primary constructor, but with the two arguments in swapped order
    constructor(kind: Int, first: Any?, second: Any?, swapped: Boolean) : this(kind, second, first)

    /**
     * A cast throws ClassCastException when primary or secondary does not have the type the chosen
     * branch expects.
     */
    override operator fun invoke() : Any? {
        // Kinds other than 0 and 2, including 1, fall to the last branch, which only returns a
        // string and performs no action.
        when (kind) {
            0 -> {

                val context = primary as Context

                val packageName = secondary as String
                Analytics.logEvent("link_family_dialog_confirm", null)
                if (AppLauncher.isPackageInstalled(packageName)) {
                    AppLauncher.launchApp(context, packageName)
                } else {
                    // %% is a literal percent sign in the format, so for package a.b the link ends
                    // in id=a.b&referrer=utm_source%3Dins3link.
                    AppLauncher.openStoreLink(
                        context,
                        String.format(
                            "https://play.google.com/store/apps/details?id=%s&referrer=utm_source%%3D%s",
                            packageName,
                            "ins3link"
                        )
                    )
                }
                return Unit
            }
            2 -> {

                val viewModel = secondary as MultiSelectViewModel
                val context = primary as Context
                // Returns before touching the selection, so with no connection the user keeps the
                // current selection and select mode.
                if (!NetworkUtils.isConnected()) {
                    ThreadUtils.runOnUiThread(NetworkErrorToastRunnable())
                    return Unit
                }
                // Read before the selection changes; it supplies userName, headUrl and describe
                // for the MediaInfo below.
                val browserMediaBean: BrowserMediaBean? = viewModel.mediaBean.value
                // The isSelect flags on mediaItemList, not selectedIndices, drive the download
                // below.
                viewModel.selectedIndices.value = emptySet()
                val linkInfoList = ArrayList<LinkInfo>()
                var linkUrl: String? = null
                val selectedMediaItems =
                    viewModel.mediaBean.value?.mediaItemList?.filter { it.isSelect }
                        ?: emptyList()
                var firstMediaUrl: String? = null
                // A video URL takes precedence and yields a video entry; otherwise a display URL
                // yields a photo entry; items with neither are skipped.
                for (linkInfo in selectedMediaItems) {

                    var singleMediaLink: LinkInfo? = null
                    val videoUrl = linkInfo.videoUrl
                    if (videoUrl != null) {
                        if (linkUrl == null) {
                            var index = -1
                            // An empty URL keeps index at -1, so the whole string is used.
                            if (!TextUtils.isEmpty(videoUrl)) {

                                index = videoUrl.indexOf("?")
                            }
                            linkUrl =
                                if (index != -1) {
                                    videoUrl.substring(0, index)
                                } else {
                                    videoUrl
                                }
                            AppLogger.i { "浏览器解析的链接: $linkUrl" }
                            firstMediaUrl = videoUrl
                        }
                        val builder = LinkInfo.Builder()
                        builder.url = videoUrl
                        // Non-null here because this iteration assigned it above if it was still
                        // unset.
                        builder.sourceUrl = linkUrl!!
                        builder.type = "video"
                        val displayUrl = linkInfo.displayUrl
                        if (displayUrl != null) {
                            // Only video entries carry a thumbnail.
                            builder.thumbnailUrl = displayUrl
                        }
                        singleMediaLink = LinkInfo(builder)
                    } else {
                        val displayUrl = linkInfo.displayUrl
                        if (displayUrl != null) {
                            if (linkUrl == null) {
                                var index = -1
                                if (!TextUtils.isEmpty(displayUrl)) {

                                    index = displayUrl.indexOf("?")
                                }
                                linkUrl =
                                    if (index != -1) {
                                        displayUrl.substring(0, index)
                                    } else {
                                        displayUrl
                                    }
                                AppLogger.i { "浏览器解析的链接: $linkUrl" }
                                firstMediaUrl = displayUrl
                            }
                            val builder = LinkInfo.Builder()
                            builder.url = displayUrl
                            builder.sourceUrl = linkUrl!!
                            builder.type = "photo"
                            singleMediaLink = LinkInfo(builder)
                        }
                    }
                    if (singleMediaLink != null) {
                        linkInfoList.add(singleMediaLink)
                    }
                }
                // A single link keeps its own type; two or more are reported as photo, so one
                // video plus one photo gives photo.
                val downloadType = if (linkInfoList.size == 1) (linkInfoList[0]).type else "photo"
                val link = linkUrl
                // Null only when no selected item had a video or display URL; then nothing is
                // downloaded, but the selection is still reset below.
                if (link != null) {
                    val userName = browserMediaBean?.userName
                    val headUrl = browserMediaBean?.headUrl
                    val describe = browserMediaBean?.describe
                    val currentTimeMillis = System.currentTimeMillis()
                    // Falls back to Instagram when the registry finds no app for the link.
                    val appType: AppType =
                        SocialAppRegistry.findAppByUrl(link)?.appType ?: AppType.INSTAGRAM

                    val mediaInfo = MediaInfo(
                        link, userName, null, null, headUrl, describe, firstMediaUrl, 0L,
                        currentTimeMillis, downloadType, 0L, -1, 5, null, 0, null, false,
                        appType.value, currentTimeMillis, null
                    )
                    // Pairs the summary MediaInfo with one LinkInfo per selected item.
                    val taskData = DownloadTask(mediaInfo, linkInfoList)
                    AppLogger.i { "已下载浏览器解析的CA_19_1 $taskData" }
                    var result: String? = null
                    // Storage permissions are only required below Android 10
                    if (Build.VERSION.SDK_INT < 29) {
                        // Checks the first two entries of storagePermissions; a result other than
                        // 0 (PERMISSION_GRANTED) stores the first denied permission and stops the
                        // loop.
                        for (i in 0 until 2) {
                            val permission = StoragePermissions.storagePermissions[i]
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    permission
                                ) != 0
                            ) {
                                result = permission
                                break
                            }
                        }

                    }
                    // With a permission missing, only a warning is logged; no download starts and
                    // no permission request is made here.
                    if (result != null) {
                        AppLogger.w { "申请浏览器解析的权限CA_19" }
                    } else {
                        DownloadManager.startTask(
                            taskData,
                            TaskSource.BROWSER,
                            true
                        )
                        val bundle = Bundle()
                        bundle.putString("type", downloadType)
                        // The analytics event carries the same downloadType used for the task.
                        Analytics.logEvent("browser_download_start", bundle)
                        AppLogger.i { "浏览器解析的完成CA_19_2 $taskData" }

                        // Comes after startTask, so the download has already been handed to
                        // DownloadManager before the ad request runs.
                        UiRepository.requestInterstitialWithDefaults(
                            "InterstitialBrowser",
                            null,
                            AdFreeGate(context, viewModel),
                            14
                        )

                        ToastHelper.showResText(R.string.start_download)
                    }
                }
                // Reached on every path past the network check, including the permission-denied
                // and no-link cases.
                viewModel.clearSelection()
                viewModel.selectMode.value = false
                return Unit
            }
            else -> return "HomeNotificationTT:: checkToShow: key: " + (secondary as String) + ", notification=" + (primary as HomeNotification)
        }
    }
}
