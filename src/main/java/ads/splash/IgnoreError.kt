/*
 * A cancellation handler that does nothing with whatever cause it gets.
 */
package ads.splash

internal class IgnoreError : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}
