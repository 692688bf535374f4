/*
 * Backs RandomSource with a separate java.util.Random for each thread, created on that thread's
 * first use.
 */
package app.random

import java.util.Random

class ThreadLocalRandomImpl : RandomSource() {
    @JvmField
    val holder = RandomHolder()
    override fun current(): Random = holder.get()

    class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
