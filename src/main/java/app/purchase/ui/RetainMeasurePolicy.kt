package app.purchase.ui

import androidx.compose.runtime.MutableState

// Measures the children with the constraint measurer, then places them at the measured size.
class RetainMeasurePolicy : n2.k0_2 {
    val skipKey: MutableState<*>
    val childMeasurer: s3.y_2
    val windowInfo: s3.o_2
    val remeasureBlock: MutableState<*>

    override fun c(
        measureScope: androidx.compose.ui.layout.MeasureScope,
        measurables: List<androidx.compose.ui.layout.Measurable>,
        constraints: Long
    ): androidx.compose.ui.layout.MeasureResult {
        // A new map is made on every pass and shared by measuring and the placement block, so
        // placement sees exactly this pass's entries.
        val cacheKey = LinkedHashMap<androidx.compose.ui.layout.Measurable, n2.e1_2>()
        // The value is discarded; the read only makes this state observed during measurement.
        skipKey.value
        val layoutDir = measureScope.layoutDirection
        val density = windowInfo
        val measureResult = childMeasurer.f(constraints, layoutDir, density, measurables, cacheKey)
        // Discarded as well; read only so this state is observed too.
        remeasureBlock.value
        // The measured size is packed as width in the high and height in the low 32 bits.
        val width = (measureResult shr 32).toInt()
        val height = (measureResult and 0xFFFFFFFFL).toInt()

        return measureScope.x0(width, height, emptyMap()) {
            childMeasurer.e(this, measurables, cacheKey)
        }
    }

    constructor(
        skipKey: MutableState<*>,
        childMeasurer: s3.y_2,
        windowInfo: s3.o_2,
        remeasureBlock: MutableState<*>
    ) {
        this.skipKey = skipKey
        this.childMeasurer = childMeasurer
        this.windowInfo = windowInfo
        this.remeasureBlock = remeasureBlock
    }
}
