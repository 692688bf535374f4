/*
 * Mutable bar heights in pixels. ScreenMetrics treats a status bar height of zero as not yet
 * known.
 */
package app.core

object StatusBarCache {
    var statusBarHeight: Int = 0
    var navigationBarHeight: Int = 0
}
