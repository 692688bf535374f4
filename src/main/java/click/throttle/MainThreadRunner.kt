/*
 * Runs a block on the main thread. It runs directly when the caller is already there, and
 * otherwise through a new MainScope coroutine. runCatching swallows any exception the block
 * throws.
 */
package click.throttle

import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object MainThreadRunner {
    fun runOnMainThread(r: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runCatching { r() }
        } else {
            MainScope().launch {
                runCatching { r() }
            }
        }
    }
}
