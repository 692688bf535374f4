/*
 * Collects the parse status stream of DownloaderSettings and turns each ParseState into a
 * ParseStatus. It then drives the home screen of the given MainActivity from that status. A start
 * may open a progress dialog or launch a reset job. A failure or cancel tears that dialog down and
 * resets parse state, and a failure then chooses a toast, a browser or a banner or guide. A
 * single-post success builds a PostParseResource for postViewModel. Batch results go to
 * multi-select or a launched InsPostParseCoroutine, and a download start clears the clipboard and
 * shows a notification. The activity's parseProgressDialog and pendingPost fields, plus the
 * MainUiState flags, hold the state that these branches share.
 */
package app.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.EventParams
import app.dialog2.PostDownloadNode
import app.dialog2.PostHeaderInfo
import app.dialog2.PostParseResource
import app.dialog2.QualityLabelComparator
import app.download.CommonDataStoreUtil
import app.download.EventAgent
import app.download.FileSizeFormatter
import app.download4.TaskSource
import app.events.ScreenEvent
import app.callbacks.ParseProgressDialog
import app.instagram.pattern.InstagramLinkParser
import logging.AppLogger
import app.media.download.DiagnosticMessage
import app.parse.DownloaderSettings
import app.toast.ToastHelper
import app.ui.actions.UiRepository
import app.ui.dialogs.ParseState
import app.ui.dialogs.ParseStatus
import app.social.links.SocialAppRegistry
import main.ParseAction
import app.ui.dialogs.ParseStatusData
import app.executor.BackgroundExecutor
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.downloads.db.MediaInfoDatabase2
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.main.HomeNotification
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import purchase.hasAnyEntitlement

class InitDataSecondTask(private val activity: MainActivity) {

    /**
     * Suspends inside collect until the flow completes or the calling coroutine is cancelled, so
     * callers should run it in its own coroutine.
     */
    suspend fun execute() {
        with(DownloaderSettings) {
            // filterNotNull drops null values, so emit only ever receives a ParseStatusData.
            parseStatusFlow.filterNotNull().collect(object : FlowCollector<ParseStatusData> {



                // Called once per value, in order. A plain return inside this method only ends the
                // handling of the current value, not the collection.
                override suspend fun emit(value: ParseStatusData) {
                    with(activity) {
                        val url = value.url
                        val app = SocialAppRegistry.findAppByUrl(url)
                        val source = value.from
                        // The parse events, as the stages of a link on the home.
                        val status = when (value.status) {
                            // States not listed here map to null. A null status is still logged
                            // below but then falls through to the empty else branch.
                            ParseState.PARSE_START -> ParseStatus.STARTED
                            ParseState.PARSE_FAILED -> ParseStatus.FAILED
                            ParseState.PARSE_SUCCESS -> ParseStatus.POST_SUCCESS
                            ParseState.MULTI_SELECT -> ParseStatus.BATCH_SUCCESS
                            ParseState.FHD_AD_REWARD -> ParseStatus.POST_BATCH_SUCCESS
                            ParseState.DOWNLOAD_START -> ParseStatus.HOME_DOWN_SUCCESS
                            else -> null
                        }

                        // Logged before dispatch, so values that end up ignored are recorded too.
                        AppLogger.d(DiagnosticMessage(1, status, url))

                        when (status) {
                            ParseStatus.STARTED -> {
                                // When an entitlement and background auto-download are both on, no
                                // dialog is shown. The reset job runs in lifecycleScope and is
                                // tied to the activity's lifecycle. Otherwise a progress dialog
                                // opens only for a direct source, and other sources start without
                                // any visible dialog.
                                if (hasAnyEntitlement() && CommonDataStoreUtil.isBackgroundAutoDownload) {
                                    lifecycleScope.launch { ParseStatusResetJob(activity).run() }
                                } else {
                                    if (TaskSource.SourceChecker.isDirectSource(source)) {
                                        ParseProgressDialog(activity).also {
                                            // Kept on the activity so that the FAILED and CANCELED
                                            // branches can cancel and clear this same dialog
                                            // later.
                                            parseProgressDialog = it
                                            it.show()
                                        }
                                    }
                                }
                            }

                            ParseStatus.BATCH_SUCCESS -> {
                                // Hands the URL to the multi-select parse client and raises
                                // batchState so the batch selection can react.
                                activity.multiSelect.value.parseClient.value =
                                    url
                                MainUiState.batchState.value = true
                            }

                            ParseStatus.FAILED -> {
                                // Any exception from cancelling is printed and recorded but not
                                // rethrown. The dialog reference is therefore always cleared, and
                                // resetParseState always runs.
                                try {
                                    parseProgressDialog?.also {
                                        BackgroundExecutor.cancel(it)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    EventAgent.recordError(e)
                                }
                                parseProgressDialog = null

                                resetParseState()

                                // Background auto-download shows the retry toast whatever the
                                // source. A direct source puts the URL back into the paste field
                                // and picks a follow-up by app. Any other source gets the same
                                // retry toast.
                                if (CommonDataStoreUtil.isBackgroundAutoDownload) {
                                    ToastHelper.showResText(R.string.download_failed_retry_v2)
                                } else if (TaskSource.SourceChecker.isDirectSource(source)) {
                                    mViewModel.also {
                                        it.onAction(ParseAction.PasteUrlChanged(url))
                                        val isInstagram =
                                            app?.type == AppType.INSTAGRAM
                                        // For an Instagram URL, a post or reel opens
                                        // BrowserActivity tagged "parse_failed" and a story opens
                                        // it tagged "parse_failed_STORY". Any other Instagram URL
                                        // raises the banner and logs the login-dialog event. An
                                        // unrecognised URL has app null, so the comparison is
                                        // false and it takes the guide branch; there, app_type is
                                        // logged as null.
                                        if (isInstagram) {
                                            if (InstagramLinkParser.isPostUrl(url) || InstagramLinkParser.isReelUrl(
                                                    url
                                                )
                                            ) {
                                                BrowserActivity.launch(
                                                    activity,
                                                    "parse_failed",
                                                    url
                                                )
                                            } else if (InstagramLinkParser.isStoryUrl(url)) {
                                                BrowserActivity.launch(
                                                    activity,
                                                    "parse_failed_STORY",
                                                    url
                                                )
                                            } else {
                                                MainUiState.bannerState.value = true
                                                EventAgent.logEventWithFrom(
                                                    "parse_failed_login_dialog_show",
                                                    EventParams.of(ScreenEvent.HOME)
                                                )
                                            }
                                        } else {
                                            MainUiState.guideState.value = true
                                            EventAgent.logEvent(
                                                "parse_failed_dialog_show",
                                                bundleOf(
                                                    "from" to EventParams.of(
                                                        ScreenEvent.HOME
                                                    ),
                                                    "app_type" to app?.type?.name?.lowercase(
                                                        Locale.ROOT
                                                    )
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    ToastHelper.showResText(R.string.download_failed_retry_v2)
                                }
                            }

                            ParseStatus.CANCELED -> {
                                // Same teardown as the FAILED branch. Afterwards the stored media
                                // info rows whose source is this URL are deleted, and the trailing
                                // Unit gives the branch a Unit value.
                                try {
                                    parseProgressDialog?.also {
                                        BackgroundExecutor.cancel(it)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    EventAgent.recordError(e)
                                }
                                parseProgressDialog = null
                                resetParseState()
                                MediaInfoDatabase2.getInstance(AppContextHolder.context)
                                    .mediaInfoDao().deleteBySources(listOf(url))
                                Unit
                            }

                            ParseStatus.POST_SUCCESS -> {
                                // The parsed post is read from postCache by URL. If nothing is
                                // cached, emit returns and postViewModel keeps its previous value.
                                val postParseData: InsPostData? =
                                    DownloaderSettings.postCache.get(url)
                                if (postParseData == null) {
                                    return
                                }
                                val data = postParseData
                                // Header fields fall back in order. The user name uses userName,
                                // then fullName, then "". The cover uses basicInfo.displayUrl,
                                // then the first node's thumbnailUrl, then its displayUrl, then
                                // "". Duration comes from the last node, and is 0 when there are
                                // none.
                                val newValue = PostParseResource(
                                    originUrl = url,
                                    postInfo = PostHeaderInfo(
                                        postUrl = url,
                                        userName = data.userProfile?.userName
                                            ?: (data.userProfile?.fullName ?: ""),
                                        userAvatarUrl = data.userProfile?.profilePicUrl ?: "",
                                        postCoverUrl = data.basicInfo?.displayUrl
                                            ?: (data.nodes?.firstOrNull()?.thumbnailUrl
                                                ?: (data.nodes?.firstOrNull()?.displayUrl ?: "")),
                                        postCaption = data.basicInfo?.caption,
                                        duration = data.nodes?.lastOrNull()?.duration ?: 0L
                                    ),
                                    postNodeList = data.nodes?.sortedWith(
                                        QualityLabelComparator<InsPostDataNode>()
                                    )?.mapIndexed { index, insPostDataNode ->
                                        PostDownloadNode(
                                            sourceUrl = url,
                                            nodeId = insPostDataNode.itemId ?: "",
                                            mediaUrl = insPostDataNode.mediaUrl ?: "",
                                            downloaded = !insPostDataNode.mediaUrl.isNullOrEmpty()
                                                    && UiRepository.isDownloadedLocally(
                                                activity,
                                                insPostDataNode.mediaUrl
                                                    ?: ""
                                            ),
                                            qualityLabel = insPostDataNode.qualityLabel.ifEmpty { "SD" },
                                            selected = CommonDataStoreUtil.autoDownloadVideoDefinition == index,
                                            needVipIcon = insPostDataNode.isFHD() && !hasAnyEntitlement(),
                                            fileSizeDesc = FileSizeFormatter.formatSize(insPostDataNode.fileSize)
                                        )
                                    } ?: emptyList()
                                )
                                // Replaces the whole previous parse result in postViewModel with
                                // the one just built.
                                postViewModel.postParseState.value = newValue
                                Unit
                            }

                            ParseStatus.POST_BATCH_SUCCESS -> {
                                // Launched rather than awaited, so emit returns at once and later
                                // statuses are handled while the post parse runs.
                                lifecycleScope.launch { InsPostParseCoroutine(activity, url).invoke() }
                            }

                            ParseStatus.POST_UPDATE_ORDER -> {
                                // A missing cache entry ends this value's handling. Otherwise
                                // pendingPost holds the URL, the post and its nodes, and the nodes
                                // may be null.
                                val postData = DownloaderSettings.postCache[url] ?: return
                                val nodes = postData.nodes
                                pendingPost =
                                    Triple(url, postData, nodes)
                            }

                            ParseStatus.HOME_DOWN_SUCCESS -> {
                                // Clear the clipboard so the same link is not offered again
                                val context = AppContextHolder.context
                                // Clears the clipboard by replacing it with an empty plain-text
                                // clip. An exception here is only printed.
                                try {
                                    val clipboardManager =
                                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    val clipData = ClipData.newPlainText(null, "")
                                    clipboardManager.setPrimaryClip(clipData)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The notification shows even when clearing the clipboard failed,
                                // in the home's notification bar; a home without its view binding
                                // (the Compose home) has none, and shows nothing.
                                HomeNotification.showNotification(
                                    activity,
                                    "download_start",
                                    runCatching { binding }.getOrNull()?.viewToolbarTool?.binding
                                )
                                Unit
                            }

                            else -> Unit
                        }
                    }
                }

            })
        }
    }

}
