/*
 * Supplies the fixed message logged when the banner layout is disposed.
 */
package home.ads

internal object BannerDisposeLogger : () -> String {
    override fun invoke(): String {
        return "DisposableEffect: onDispose..."
    }
}
