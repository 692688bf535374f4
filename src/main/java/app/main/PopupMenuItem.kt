/*
 * Lists the popup menu entries. Each entry pairs a drawable resource id for its icon with a
 * red-dot flag, which defaults to false, and no entry here changes that default.
 */
package app.main

import instagram.video.downloader.story.saver.ig.R

enum class PopupMenuItem(val resId: Int, val showRedDot: Boolean = false) {
        FLOATING_DOWNLOAD(R.drawable.ic_popup_floating),
        BATCH_DOWNLOAD(R.drawable.ic_popup_batch),
        SEARCH_DOWNLOAD(R.drawable.ic_home_search),
        BROWSER_DOWNLOAD(R.drawable.ic_popup_browser),
        IG_COLLECTION(R.drawable.ic_popup_collection),
        SETTINGS(R.drawable.ic_setting_set),
        ACTIVITY(R.drawable.ic_popup_activity),
        RECOMMEND(R.drawable.ic_setting_recommend_friend)
    }
