/*
 * Constants that name app screens, dialogs and states, such as launch, home, downloading and
 * foreground.
 */
package app.events

enum class ScreenEvent {
    UNKNOWN,
    SETTINGS_PAGE,
    LAUNCH,
    HOME,
    HOME_EMPTY,
    HOME_WITH_DOWNLOADS,
    URL_INVALID_DIALOG,
    PARSE_FAILED_LOGIN_DIALOG,
    PARSE_FAILED_VIP_DIALOG,
    BATCH_INVALID_URL,
    BATCH_DOWNLOAD_PAGE,
    DOWNLOAD_HISTORY,
    DOWNLOADING,
    APP_FOREGROUND,
}
