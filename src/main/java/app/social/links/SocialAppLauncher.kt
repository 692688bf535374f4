/*
 * Opens a social app, falling back in stages. openAppProfile looks the app up in SocialAppRegistry
 * and tries a profile deep link in each listed package, then each package's Play Store page, then
 * the web profile URL. With no name it delegates to openApp, which tries each package's launch
 * intent and then views the app's home URL. The first startActivity that does not throw ends the
 * search.
 */
package app.social.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.synerix.android.downloader.socialappsupport.AppType

object SocialAppLauncher {
    fun openAppProfile(context: Context, name: String?, appType: AppType) {
        val app = SocialAppRegistry.apps[appType]
        if (app == null) {
            return
        }
        if (name.isNullOrEmpty()) {
            openApp(context, app)
            return
        }

        val app1 = SocialAppRegistry.apps[appType] ?: return
        val packages = app1.packages
        // A name made only of whitespace opens nothing; a null or empty name has already gone to
        // openApp.
        if (name.isBlank()) return
        val uri = Uri.parse(String.format(app1.appUrl, name))
        val appIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // setPackage pins the same intent to each package in turn. ActivityNotFoundException means
        // that package cannot handle it, so the next package is tried.
        for (appPackage in packages) {
            appIntent.setPackage(appPackage)
            try {
                context.startActivity(appIntent)
                return
            } catch (ignore: ActivityNotFoundException) {
            }
        }
        // If no app handles market: URIs, this stage falls through to the web URL.
        for (packageName in packages) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            try {
                context.startActivity(intent)
                return
            } catch (ignore: ActivityNotFoundException) {
            }
        }

        val webUri = Uri.parse(String.format(app1.webUrl, name))
        val webIntent = Intent(Intent.ACTION_VIEW, webUri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // This last attempt is not caught, so an ActivityNotFoundException here reaches the
        // caller.
        context.startActivity(webIntent)
    }

    fun openApp(context: Context, socialAppData: SocialAppData) {
        for (packageName in socialAppData.packages) {
            try {
                // A null launch intent (package not installed or without a launcher activity) is
                // turned into an exception, so the shared catch moves on to the next package.
                val appIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                    ?: throw IllegalStateException("getLaunchIntentForPackage $packageName failed")
                context.startActivity(appIntent)
                return
            } catch (ignore: Exception) {
            }
        }
        // Failures while opening the home URL are swallowed.
        runCatching {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(socialAppData.homeUrl)
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }
}
