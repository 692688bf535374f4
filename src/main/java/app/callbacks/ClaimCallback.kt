/*
 * No-argument callback chosen by kind. Kind 0 handles a claim from a ComposeDownloadPage: when
 * WelfareManager.claimIndex is positive, it logs the page text's link type, enables a one-time
 * reward parse, reruns parsing of that text as a retry and hands the page to its callback. Kind 2
 * and every other kind only build log strings from the payload.
 */
package app.callbacks

import android.os.Bundle
import android.view.MotionEvent
import app.download.EventAgent
import app.download4.TaskSource
import app.instagram.pattern.InstagramLinkParser
import app.instagram.pattern.LinkType
import app.instagram.pattern.toLowerName
import app.parse.DownloaderSettings
import welfare.WelfareManager
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNotificationState

class ClaimCallback(
    private val payload: Any?,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val dialog = payload as ComposeDownloadPage
                // With claimIndex zero or negative, nothing is logged or parsed and the branch
                // just returns Unit.
                if (WelfareManager.claimIndex> 0) {

                    val type = dialog.text
                    val bundle = Bundle()
                    bundle.putString(
                        "type",
                        if (InstagramLinkParser.isPostUrl(type)) {
                            LinkType.POST.toLowerName()
                        } else if (InstagramLinkParser.isReelUrl(type)) {
                            LinkType.REEL.toLowerName()
                        } else if (InstagramLinkParser.isStoryUrl(type)) {
                            LinkType.STORY.toLowerName()
                        } else if (InstagramLinkParser.isAudioLink(type)) {
                            LinkType.AUDIO.toLowerName()
                        } else {
                            "unknown"
                        }
                    )
                    EventAgent.logEvent("parse_fail_welfare_get_success", bundle)

                    ReptileConfig.setCanParseByRewardOnce(true)
                    DownloaderSettings.parse(dialog.text, TaskSource.RETRY)
                    val callback = dialog.callback
                    if (callback != null) {
                        callback(dialog)
                    }
                }


                Unit
            }
            2 -> { val event = payload as MotionEvent?
                "dispatchTouchEvent: event: action: ${event?.action}"
            }
            else -> "claimNotification success: ${payload as WelfareNotificationState?}"
        }
    }
}
