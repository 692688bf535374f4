/*
 * Starts other apps and pages through implicit intents. Every attempt goes through start, which
 * reports failure as false instead of throwing. Callers chain fallbacks on that result: a store
 * link falls back to any viewer, and an Instagram link tries the Instagram app, then any viewer,
 * then the app's launcher.
 */
package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.download.EventAgent
import app.events.GuideType
import app.guide.GuideCategory
import com.android.now.appcontext.AppContextHolder

/**
 * Opens other apps and web pages: Instagram (the app when installed, its web pages otherwise),
 * the Play Store and plain links.
 */
object AppLauncher {
    const val INSTAGRAM_PACKAGE = "com.instagram.android"
    private const val PLAY_STORE_PACKAGE = "com.android.vending"
    private const val INSTAGRAM_HOME = "https://www.instagram.com/"

    @JvmStatic
    fun isPackageInstalled(packageName: String): Boolean = try {
        AppContextHolder.getAppContext().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Starts the app's launcher activity; false when the app has none or can't be started. */
    @JvmStatic
    fun launchApp(context: Context, packageName: String): Boolean {
        // Null when the package is not installed or has no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        return start(context, intent)
    }

    /** Opens a store listing in the Play Store app, or in a browser when the store is missing. */
    @JvmStatic
    fun openStoreLink(context: Context, url: String) {
        // setPackage limits the intent to the Play Store app. Without it, start returns false and
        // the same url goes to any viewer.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(PLAY_STORE_PACKAGE)
        if (!start(context, intent)) {
            openUrl(context, url)
        }
    }

    @JvmStatic
    fun openUrl(context: Context, url: String): Boolean = start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    @JvmStatic
    fun openInstagramHomepage(context: Context) {
        openInstagramUrl(context, INSTAGRAM_HOME)
    }

    /**
     * Opens Instagram from a guide or entry point; the category, when given, picks the part of
     * Instagram the guide is about (stories and posts live on the feed, reels and music on the
     * reels page).
     */
    @JvmStatic
    fun openInstagramFrom(context: Context, from: GuideType, category: GuideCategory?) {
        // Logged before anything opens, so the tap counts even when nothing can be opened.
        EventAgent.logEvent(
            "open_ins",
            android.os.Bundle().apply {
                // Enum names are lower-cased, e.g. REELS gives "reels". "type" is left out when
                // the category is null.
                putString("from", from.name.lowercase())
                category?.let { putString("type", it.name.lowercase()) }
            }
        )
        val url = when (category) {
            // Reels and music get the home link plus "reels/"; every other category, and null,
            // gets home.
            GuideCategory.REELS, GuideCategory.MUSIC -> INSTAGRAM_HOME + "reels/"
            else -> INSTAGRAM_HOME
        }
        openInstagramUrl(context, url)
    }

    /**
     * Opens a post's page in Instagram; without a post link, the user's profile; without either,
     * Instagram's home.
     */
    @JvmStatic
    fun openInstagramLink(context: Context, url: String?, username: String?) {
        val target = when {
            !url.isNullOrEmpty() -> url
            !username.isNullOrEmpty() -> "$INSTAGRAM_HOME$username/"
            else -> INSTAGRAM_HOME
        }
        openInstagramUrl(context, target)
    }

    private fun openInstagramUrl(context: Context, url: String) {
        val inApp = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(INSTAGRAM_PACKAGE)
        // Each step runs only when the one before it failed; the last step opens Instagram without
        // the link.
        if (!start(context, inApp) && !openUrl(context, url)) {
            launchApp(context, INSTAGRAM_PACKAGE)
        }
    }

    private fun start(context: Context, intent: Intent): Boolean {
        // startActivity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK or it throws. The
        // flag is added to the caller's own intent object.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Both "no app handles it" and "not allowed to start it" come back as false, so callers
        // can try their next option.
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        }
    }
}
