/*
 * Holds whether the browser can currently navigate forward and back.
 */
package app.download2

data class BrowserData(val canNext: Boolean, val canPrevious: Boolean)
