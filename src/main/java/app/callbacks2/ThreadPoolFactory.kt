/*
 * Returns o9_2.c() when switching_field is 0. Any other value returns a CoroutineScope backed by a
 * new six-thread fixed pool, so each such call creates its own pool.
 */
package app.callbacks2

import com.inmobi.media.o9_2
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

/** Supplies one of several merged values, chosen by [switching_field]. */
class ThreadPoolFactory(val switching_field: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.switching_field) {
            0 -> o9_2.c()
            else -> {
                val service = Executors.newFixedThreadPool(6)
                CoroutineScope(service.asCoroutineDispatcher())
            }
        }
    }
}
