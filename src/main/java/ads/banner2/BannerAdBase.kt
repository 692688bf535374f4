/*
 * Open banner base whose visibility hook subclasses are meant to override.
 */
package ads.banner2

open class BannerAdBase() {
    // 可见性变化回调
    open fun onVisibilityChanged(visible: Boolean) {
        throw NullPointerException()
    }
}
