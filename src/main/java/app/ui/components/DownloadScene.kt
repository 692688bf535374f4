/*
 * Only one constant exists, so every scene value is DIRECTLY.
 */
package app.ui.components

/** Where a floating download starts from; DIRECTLY is a download started from the app itself. */
enum class DownloadScene {
    DIRECTLY,
}
