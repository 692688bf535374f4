/*
 * With a null callback every result does nothing. Each true result runs a non-null callback once.
 */
package browser

/** The unlock dialog's result: [callback] runs only when the unlock succeeded. */
class UnlockRewardCallback(private val callback: (() -> Unit)?) : (Boolean) -> Unit {
    override fun invoke(unlocked: Boolean) {
        if (unlocked) {
            callback?.invoke()
        }
    }
}
