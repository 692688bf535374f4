/*
 * Cancels the wrapped future with cancel(false) on every call, ignoring the cause.
 */
package futures

import ir.v_2

internal class FutureCancelListener(
    private val future: v_2<Any?>
) : ((cause: Throwable?) -> Unit) {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
