/*
 * Maps each PopupMenuItem to exactly one screen or dialog, starting it from the home activity.
 * Every target that takes a source is given the same "MainMenu" tag.
 */
package app.swipereveal

import android.content.Intent
import app.batchdownload.DownloadSource
import app.dialog.RecommendFriendDialog
import app.floating2.FloatingDownloadManager
import app.main.PopupMenuItem
import popup.DialogShower
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import selnevia.instagram.video.downloader.photo.event.EventActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

/**
 * Runs the item picked in the home's overflow menu (MainOperatePopup). The popup is already
 * dismissed when this is called. [target] is the home activity; [kind] is the caller's tag.
 */
class MenuActionHandler(private val target: Any, private val kind: Int) : (PopupMenuItem) -> Unit {

    override fun invoke(item: PopupMenuItem) {
        // The cast throws ClassCastException when target is not a MainActivity, so the handler
        // must be built with the home activity.
        val activity = target as MainActivity
        // The subject is an enum, so Kotlin requires this when to cover every PopupMenuItem; a new
        // menu item does not compile until it gets a branch here.
        when (item) {
            PopupMenuItem.FLOATING_DOWNLOAD -> FloatingDownloadManager.showNoticeDialog(activity, FROM)
            PopupMenuItem.BATCH_DOWNLOAD ->
                BatchDownloadActivity.start(activity, null, DownloadSource.MAIN_MENU_BATCH_DOWNLOAD)
            // Searching happens on the site's explore page in the in-app browser (the hashtag page
            // needs a hashtag to open on).
            PopupMenuItem.SEARCH_DOWNLOAD ->
                BrowserActivity.start(activity, FROM, "https://www.instagram.com/explore/")
            // The saved-posts page is reached from the profile in the browser, where the page's
            // script hands the collection list to the download bridge.
            PopupMenuItem.BROWSER_DOWNLOAD, PopupMenuItem.IG_COLLECTION ->
                BrowserActivity.start(activity, FROM, BrowserActivity.defaultUrl())
            // Settings opens with a plain Intent and carries no source tag, unlike the event page
            // below.
            PopupMenuItem.SETTINGS -> activity.startActivity(Intent(activity, SettingActivity::class.java))
            PopupMenuItem.ACTIVITY ->
                activity.startActivity(Intent(activity, EventActivity::class.java).putExtra("from_key", FROM))
            PopupMenuItem.RECOMMEND -> DialogShower.show(RecommendFriendDialog(activity, FROM))
        }
    }

    private companion object {
        /**
         * The source tag passed to every target that accepts one.
         */
        const val FROM = "MainMenu"
    }
}
