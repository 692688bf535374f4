/*
 * Supplies the fixed message logged before the FlipperAdView is released.
 */
package home.ads

internal object ValbeFenDisposeLogger : () -> String {
    override fun invoke(): String {
        return "DisposableEffect onDispose..."
    }
}
