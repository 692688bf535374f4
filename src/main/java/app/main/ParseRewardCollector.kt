/*
 * Retries a failed parse once a reward has been claimed; ParseViewModel collects
 * WelfareManager.vipFlag into it. Only a false value while MainUiState.browserState is true does
 * anything. It clears the show-from state and labels the current sourceUrl by link kind for
 * analytics. If claimIndex is above zero, it then allows one reward parse, closes the browser
 * state and reparses as RETRY.
 */
package app.main

import android.os.Bundle
import app.download.EventAgent
import app.download4.TaskSource
import app.instagram.pattern.InstagramLinkParser
import app.instagram.pattern.LinkType
import app.instagram.pattern.toLowerName
import welfare.WelfareManager
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.data.ShowFrom
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig
import kotlinx.coroutines.flow.FlowCollector

class ParseRewardCollector(private val viewModel: ParseViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value && MainUiState.browserState.value) {
            MainUiState.showFromState.value = ShowFrom(false)
            // With no current activity it stops here, after the show-from state was already reset,
            // so no retry happens.
            val activity = AppContextHolder.getActivity() ?: return
            val link = viewModel.sourceUrl.value
            // The first matching check wins; a link none of the four accept is labelled unknown.
            val type = when {
                InstagramLinkParser.isPostUrl(link) -> LinkType.POST.toLowerName()
                InstagramLinkParser.isReelUrl(link) -> LinkType.REEL.toLowerName()
                InstagramLinkParser.isStoryUrl(link) -> LinkType.STORY.toLowerName()
                InstagramLinkParser.isAudioLink(link) -> LinkType.AUDIO.toLowerName()
                else -> "unknown"
            }
            if (WelfareManager.claimIndex > 0) {
                EventAgent.logEvent("parse_fail_welfare_get_success", Bundle().apply { putString("type", type) })
                ReptileConfig.setCanParseByRewardOnce(true)
                MainUiState.browserState.value = false
                viewModel.parseLink(activity, link, TaskSource.RETRY)
            }
        }
    }
}
