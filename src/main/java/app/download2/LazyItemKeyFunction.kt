/*
 * Builds each lazy item's key by passing scope.a() through b0_2.b and wrapping the Long in c_2.
 */
package app.download2

import androidx.compose.foundation.lazy.layout.b0_2
import lazylayout.c_2
import lazylayout.w_2

class LazyItemKeyFunction : (w_2) -> Any {
    override fun invoke(scope: w_2): Any {
        val span: Long = b0_2.b(scope.a())
        return c_2(span)
    }
}
