/*
 * Runs the action a user picks from the more-menu of one enhanced media item in the history
 * screen. Choices 1 to 6 are enhance again, open as wallpaper, save to album, share, show file
 * location and delete. Each branch logs an analytics event, then starts an activity, shows a
 * dialog or launches a background save. Video versus photo is decided by matching the item's media
 * type against any video type. Any other index does nothing.
 */
package app.enhance2

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.dialog.FileLocationDialog
import app.dialog.ShareDialogFragment
import app.download.AppUtil
import app.download.EventAgent
import app.download.results.PhotoEnhanceResult
import app.init2.AppScopeHolder
import app.mediadelete.ui.DeleteConfirmDialog
import app.toast.ToastHelper
import app.ui.wallpaper.openLocalFile
import com.synerix.android.downloads.db.LinkInfo
import app.executor.BackgroundExecutor
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.MediaEnhanceHistoryActivity
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import kotlinx.coroutines.launch
import share.ShareRequest
import com.google.common.net.MediaType

class MenuClickHandler(private val receiver: MediaEnhanceHistoryActivity) : Function2<Int, PhotoEnhanceResult?, Unit> {
    override fun invoke(index: Int, item: PhotoEnhanceResult?) {
        // A null item or a null saved URI ends the call before any event is logged or any branch
        // runs.
        val targetUri = item?.savedUri ?: return
        val type = item.mediaType
        when (index) {
            1 -> {
                // The reported type is "video" only when the media type matches any video type, so
                // images and audio are both reported as "photo".
                EventAgent.logEvent("ai_project_more_click_enhance", bundleOf(Pair("type", if (type.`is`(MediaType.ANY_VIDEO_TYPE)) "video" else "photo")))
                if (type.`is`(MediaType.ANY_VIDEO_TYPE)) {
                    // Videos open the video enhancer with the saved URI, with no check that the
                    // URI string is non-empty.
                    receiver.startActivity(Intent(receiver, VideoEnhanceActivity::class.java).also { intent ->
                        intent.putExtra("video_uri_key", targetUri)
                        intent.putExtra("from_key", "HistoryAgain")
                    })
                } else if (targetUri.isNotEmpty()) {
                    // Photos open only when the URI string is non-empty, so an empty URI skips
                    // navigation but still logs both events of this branch.
                    receiver.startActivity(Intent(receiver, PhotoEnhanceActivity::class.java).also { intent2 ->
                        intent2.putExtra("image_path_key", targetUri)
                        intent2.putExtra("from_key", "HistoryAgain")
                        // The trigger type is sent only for photos, and the video intent has no
                        // such extra.
                        intent2.putExtra("trigger_type_key", "system")
                    })
                }
                // This event is logged after navigation, whichever branch ran, and even when none
                // did.
                EventAgent.logEvent("enhance_history_more_enhance_click", null)
            }
            2 -> {
                EventAgent.logEvent("ai_project_more_click_wallpaper", null)
                var linkInfo: LinkInfo? = null
                // Only the path part of the parsed URI is used, so a URI without a path leaves
                // linkInfo null and nothing is opened.
                Uri.parse(targetUri).path?.let { rawPath ->
                    linkInfo = LinkInfo.fromPath(
                        rawPath,
                        when {
                            type.`is`(MediaType.ANY_VIDEO_TYPE) -> "video"
                            // Anything that is neither video nor image is passed as "audio". For
                            // example, a type such as audio/mpeg ends up here.
                            type.`is`(MediaType.ANY_IMAGE_TYPE) -> "photo"
                            else -> "audio"
                        }
                    )
                }
                linkInfo?.let { li ->
                    li.openLocalFile(receiver, receiver.intentLauncher)
                }
            }
            3 -> {
                EventAgent.logEvent("ai_project_more_click_save_to_album", null)
                // The save runs on the app-wide scope, so it is not cancelled with this screen.
                // The toast below shows at once, without waiting for the save to finish or
                // checking its result.
                AppScopeHolder.appScope.launch { MenuSaveCoroutine(targetUri, receiver).invoke() }
                ToastHelper.showText(receiver.getString(R.string.saved_to_album), false)
            }
            4 -> {
                EventAgent.logEvent("ai_project_more_click_share", null)
                val shareRequest = ShareRequest()
                shareRequest.uris = arrayListOf(ShareInfoUtils.getShareUri(targetUri))
                shareRequest.multiple = true
                // The mime type is the item's full media type string, so the share sheet sees the
                // same type the item was stored with.
                shareRequest.mimeType = type.toString()
                AppUtil.showDialogFragment(
                    ShareDialogFragment(
                        receiver,
                        "EnhanceHistory",
                        shareRequest
                    ), receiver
                )
            }
            5 -> {
                EventAgent.logEvent("ai_project_more_click_file_location", null)
                BackgroundExecutor.show(
                    FileLocationDialog(
                        receiver,
                        receiver.getString(R.string.save_path_simple, "Download/InSaver_Downloader")
                    )
                )
            }
            6 -> {
                EventAgent.logEvent("ai_project_more_click_delete", null)
                // Nothing is deleted here: HistoryDeleteCallback receives the whole item, and the
                // confirm dialog hands control to it.
                BackgroundExecutor.show(DeleteConfirmDialog(receiver, HistoryDeleteCallback(item)))
            }
        }
    }
}
