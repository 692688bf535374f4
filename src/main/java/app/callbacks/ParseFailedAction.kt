/*
 * Holds two unrelated callbacks. Branch 0 backs the install button of the parse-failed dialog: it
 * opens the app that matches the current link, or that app's store page if it isn't installed,
 * then logs the click and hides the dialog. The other branch builds a one-line debug summary of a
 * converted post. Branch 0 returns Unit and the other returns a String, so invoke's result type is
 * Any?.
 */
package app.callbacks

import android.content.Context
import androidx.core.os.bundleOf
import app.webview.CapturedApi
import app.core.AppLauncher
import app.download.EventAgent
import app.main.MainUiState
import app.main.ParseViewModel
import app.social.links.SocialAppRegistry
import com.synerix.android.ump.ins.data.InsPostData

/**
 * type picks the branch and how context and state are cast: 0 needs a ParseViewModel and a
 * Context, any other value needs a CapturedApi and InsPostData. A wrong pairing throws
 * ClassCastException.
 */
class ParseFailedAction(
    val type: Int,
    val context: Any,
    val state: Any,
) : () -> Any? {
    override fun invoke() = when(type) {
        0 -> {
            val vm = context as ParseViewModel
            val ctx = state as Context
            val url = vm.sourceUrl.value
            val socialApp = SocialAppRegistry.findAppByUrl(url)

            // 已安装则打开应用，否则打开商店页
            val packageName = socialApp?.packageName
            // If no app matches or the package name is empty, nothing is launched, but the event
            // is still logged and the dialog still closes.
            if (!packageName.isNullOrEmpty()) {
                if (AppLauncher.isPackageInstalled(packageName)) {
                    AppLauncher.launchApp(ctx, packageName)
                } else {
                    // The doubled percent in the format string becomes one literal percent, so the
                    // referrer is sent as utm_source%3D followed by the tag.
                    AppLauncher.openStoreLink(
                        ctx,
                        String.format(
                            "https://play.google.com/store/apps/details?id=%s&referrer=utm_source%%3D%s",
                            packageName,
                            "ins3link"
                        )
                    )
                }
            }

            // 打点：安装按钮点击
            val bundle = bundleOf(
                "from" to "home",
                "app_type" to SocialAppRegistry.findAppByUrl(url)?.appType?.name?.lowercase(),
                "url" to vm.sourceUrl.value
            )
            EventAgent.logEvent("parse_failed_dialog_install_click", bundle)
            // Clearing guideState is what removes ParseFailedPreview's dialog on the next
            // recomposition.
            MainUiState.guideState.value = false
            Unit
        }

        else -> {
            val log = context as CapturedApi
            // If nodes, userProfile or basicInfo is null, the summary prints null for that field
            // rather than throwing.
            val postInfo = state as InsPostData
            ("[${log.ruleId}] fastdl convert parsed -> " +
                    "nodes=${postInfo.nodes?.size} " +
                    "user=${postInfo.userProfile?.userName} " +
                    "shortcode=${postInfo.basicInfo?.id}")
        }
    }
}
