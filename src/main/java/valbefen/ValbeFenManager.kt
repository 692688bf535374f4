/*
 * Turns an ad's link into a view intent and starts it from any context, adding the new-task flag.
 */
package valbefen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import ads.family.AdBannerInfo

/** Opens what a family ad promotes. */
object ValbeFenManager {
    /**
     * A link with a scheme opens as it is; a bare package name opens its store page. Without a
     * link, or when nothing can open it, the tap does nothing.
     */
    fun handleClick(context: Context?, adInfo: AdBannerInfo?) {
        val ctx = context ?: return
        val link = adInfo?.link?.takeIf { it.isNotBlank() } ?: return
        // A link without "://" is treated as a package name and becomes a market details URI for
        // that package.
        val uri = if (link.contains("://")) Uri.parse(link) else Uri.parse("market://details?id=$link")
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            ctx.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only a package name gets a second try, at the Play Store web page, and a failure
            // there is swallowed; a link with a scheme that fails is dropped.
            if (!link.contains("://")) {
                runCatching {
                    ctx.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$link"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        }
    }
}
