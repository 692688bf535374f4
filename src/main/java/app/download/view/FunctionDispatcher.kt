/*
 * Runs one of three click actions chosen by kind, casting target and argument to the types that
 * action needs, so a wrong type throws at the cast. Kind 0 opens AI media selection for a
 * downloaded task, and kind 1 logs an event and opens the image template list. Any other kind
 * writes a Boolean into a Compose state.
 */
package app.download.view

import androidx.compose.runtime.MutableState
import app.compat.ArrayConverter
import app.download.EventAgent
import app.download4.DownloadTask
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.aigc.ui.templates.AllTemplateActivity
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.AiSelectMediaActivity
import aigc.ui.AiGenerateFragment
import aigc.templates.ui.TemplateScope
import app.core.Prefs as PrefsHelper2
import app.core.RemoteConfig

class FunctionDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when(kind) {
            0 -> {
                val fragment = target as DownloadListFragment
                val task = obj as DownloadTask
                // Only the preference key depends on media type: video uses the video tip key and
                // every other type uses the photo one.
                if(task.mediaInfo.type == "video") {
                    if (RemoteConfig.isAiEnabled()) {
                        // Flips the tip flag from its default true to false once; later calls read
                        // false and skip the write.
                        if (PrefsHelper2.getBoolean(AppContextHolder.a(), "ai_video_enhance_tip_history", true)) {
                            PrefsHelper2.putBoolean(AppContextHolder.a(), "ai_video_enhance_tip_history", false)
                        }
                    }
                } else {
                    if (RemoteConfig.isAiEnabled()) {
                        if (PrefsHelper2.getBoolean(AppContextHolder.a(), "ai_photo_enhance_tip_history", true)) {
                            PrefsHelper2.putBoolean(AppContextHolder.a(), "ai_photo_enhance_tip_history", false)
                        }
                    }
                }
                // Runs whether or not AI is enabled.
                AiSelectMediaActivity.start(fragment.activity, "HistoryItem", task)
            }
            1 -> {
                val fragment = target as AiGenerateFragment
                val template = obj as String
                EventAgent.logEvent("ai_gen_seeall_click", ArrayConverter.bundleOf("type" to "image"))
                AllTemplateActivity.start(fragment.requireContext(), TemplateScope.Image, template)
            }
            else -> {
                val showLogin = target as MutableState<Boolean>
                val login = obj as Boolean
                showLogin.value = login
            }
        }
    }
}
