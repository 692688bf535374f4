/*
 * Per-clickable state: the optional debounce interval and the last click time.
 */
package app.ui.clickable

class ClickTimestamp(val debounceInterval: Long?) {
    var lastClickTime: Long = 0L
}
