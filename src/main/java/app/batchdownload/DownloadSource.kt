/*
 * Each constant carries a fixed string in value that often differs from its name in case or
 * wording, so code matching a source string must compare against value, not name.
 */
package app.batchdownload

/**
 * Download sources, each holding its [value] string.
 */
enum class DownloadSource(val value: String) {
    FCM(""),
    PUSH("push"),
    DOWNLOAD_RECOMMEND("DownloadRecommend"),
    FREQUENTLY("Frequently"),
    MULTI_PREVIEW("ZenroTo"),
    LIVE_URL("live_url"),
    UP_DETAIL("up_detail"),
    HOME_NOTIFICATION("HomeNotification"),
    RECENT_ITEM("RecentItem"),
    FLOAT_ITEM("FloatItem"),
    SEARCH("Search"),
    MAIN_PARSE("main_parse"),
    MAIN_MENU_BATCH_DOWNLOAD("MainMenuBatchDownload"),
    EVENT("EventPage"),
    WIDGET("widget"),
    BATCH("batch_download"),
    BROWSER("browser"),
    UNKNOWN("unknown")
}
