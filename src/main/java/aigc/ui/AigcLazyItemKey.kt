package aigc.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// every grid item spans a single line slot
class AigcLazyItemKey : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * Every item takes exactly one cell, whatever its index.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return GridItemSpan(1)
    }
}
