package app.download2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import lazylayout.u_2

class GridItemContent(
    private val itemsCount: MutableState<out List<*>>
) : (u_2, Composer, Int) -> Unit {

    override fun invoke(item: u_2, composer: Composer, changed: Int) {
        // When composer.C returns false, the body is skipped and skipToGroupEnd() runs instead.
        if (composer.C(changed and 1, (changed and 17) != 16)) {
            // The size is read here, so the tip recomposes when the list changes.
            val count: Int = itemsCount.value.size
            PersonBatchDownloadTip(count, 0, composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
