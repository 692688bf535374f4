/*
 * Holds grid defaults. One is a fixed j0_2 built from zero, false, empty and no-op arguments. The
 * other is a composable that creates and remembers a t0_2 starting at index 0 and offset 0.
 * rememberSaveable uses t0_2.w as its saver, so the state can be restored after recreation.
 */
package lazylayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import app.parser.validate.d1_2
import kotlinx.coroutines.CoroutineScope
import lazylayout.j0_2
import lazylayout.t0_2
import app.media4.g_2
import kotlin.coroutines.EmptyCoroutineContext

internal object LazyGridDefaults {

    val defaultConfig: j0_2 = j0_2(
        null,
        0,
        false,
        0f,
        object : MeasureResult {
            override val width: Int get() = 0
            override val height: Int get() = 0
            override val alignmentLines: Map<AlignmentLine, Int> get() = emptyMap()
            override fun placeChildren() = Unit
        },
        0f,
        false,
        CoroutineScope(EmptyCoroutineContext),
        g_2.a(),
        0,
        EmptyIntLambda,
        emptyList(),
        0,
        0,
        0,
        d1_2.Vertical,
        0,
        0,
    )

    @Composable
    fun rememberLazyGridState(): t0_2 = rememberSaveable(
        saver = t0_2.w,
        init = LazyGridStateFactory(0, 0)
    )

    /**
     * Returns a factory lambda, so rememberSaveable builds a new state only when it has no saved
     * value to restore.
     */
    private fun LazyGridStateFactory(
        initialIndex: Int,
        initialOffset: Int
    ): () -> t0_2 = {
        t0_2(initialIndex, initialOffset)
    }

    // Yields an empty list for every index
    private object EmptyIntLambda : (Int) -> List<Nothing> {
        override fun invoke(p1: Int): List<Nothing> = emptyList()
    }
}
