/*
 * Names guide and hint surfaces, such as home hints, dialogs, batch download and floating-window
 * tips; the constants hold no data.
 */
package app.events

enum class GuideType {
    HOME_EMPTY,
    HOME_TOP_ICON,
    HOW_TO_USE_PAGE,
    HOW_TO_USE_DIALOG,
    OPEN_WEB_FAILED,
    URL_INVALID_DIALOG,
    ACCOUNT_EXPIRE_DIALOG,
    DOWNLOAD_HISTORY,
    BATCH_INVALID_URL,
    FLOATING_HISTORY,
    FLOATING_LONG_PRESS,
    FLOATING_GUIDE,
    FLOATING_MAIN_BUTTON,
    FLOATING_HOW_TO_USE,
    BATCH_DOWNLOAD,
    FLOATING_GUIDE_HOME_REMIND
}
