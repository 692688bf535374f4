/*
 * Names three status bar modes, with no behaviour attached here.
 */
package app.ui.handlers

enum class StatusBarMode {
    TRANSPARENT,
    HIDE_STATUS,
    HIDE_ALL
}
