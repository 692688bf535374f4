/*
 * Runs after a reward flow and sorts the link in urlState into post, reel, story, audio or
 * unknown. If WelfareManager.claimIndex is above zero, it logs the success with that type, grants
 * one reward-based parse, clears browserState and parses the link again. If claimIndex is zero or
 * below, it does nothing.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.State
import app.download.EventAgent
import app.download4.TaskSource
import app.instagram.pattern.InstagramLinkParser
import app.instagram.pattern.LinkType
import app.instagram.pattern.toLowerName
import app.main.MainUiState
import app.main.ParseViewModel
import welfare.WelfareManager
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig

class WelfareRewardAction(
    val viewModel: ParseViewModel,
    val context: Context,
    val urlState: State<String>,
) : () -> Unit {
    override fun invoke() {
        val url = urlState.value
        val sourceUrl = urlState.value
        // The checks run in order and the first match wins, so a link that matches more than one
        // pattern is reported as the earlier type.
        val type = when {
            InstagramLinkParser.isPostUrl(sourceUrl) -> {
                LinkType.POST.toLowerName()
            }
            InstagramLinkParser.isReelUrl(sourceUrl) -> {
                LinkType.REEL.toLowerName()
            }
            InstagramLinkParser.isStoryUrl(sourceUrl) -> {
                LinkType.STORY.toLowerName()
            }
            InstagramLinkParser.isAudioLink(sourceUrl) -> {
                LinkType.AUDIO.toLowerName()
            }
            else -> "unknown"
        }

        if (WelfareManager.claimIndex > 0) {
            EventAgent.logEvent(
                "parse_fail_welfare_get_success",
                Bundle().apply { putString("type", type) }
            )
            // Because this comes before parseLink, the one-time grant is already set when the
            // retried parse starts.
            ReptileConfig.setCanParseByRewardOnce(true)
            MainUiState.browserState.value = false
            viewModel.parseLink(context, url, TaskSource.RETRY)
        }
    }
}
