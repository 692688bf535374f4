package app.traversal

import androidx.room.j0_2
import layout.h1_2

/**
 * Bounds of the requesting node: the result of [provider] when it gives one, else bounds
 * built from the coordinator's size while the coordinator's node is attached.
 */
internal class ParentOrBoundsProvider(
    private val provider: (() -> w1.e_2?)?,
    private val node: h1_2
) : Function0<w1.e_2?> {
    override fun invoke(): w1.e_2? {
        // A missing or null-returning provider falls back to the coordinator. When the
        // coordinator's node is detached, the result is null.
        return provider?.invoke() ?: (if (node.c1().o) {
            node
        } else {
            null
        })?.let {
            j0_2.a(0L, f9.e_2.c(it.d_4))
        }
    }

}
