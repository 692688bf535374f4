/*
 * Measures and places children through measurePolicy. Its f call returns a packed size that
 * becomes the layout's width and height, and its e call places the measurables. One LinkedHashMap
 * is created per measure and passed to both calls, so anything f stores reaches placement.
 */
package app.download2

import androidx.compose.runtime.MutableState
import n2.e1_2
import androidx.compose.ui.layout.Measurable
import n2.k0_2
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import s3.o_2
import s3.y_2

class ContentTab(
    private val tabState: MutableState<*>,
    private val measurePolicy: y_2,
    private val callbacks: o_2,
    private val tabContent: MutableState<*>
) : k0_2 {

    override fun c(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        val map = LinkedHashMap<Any?, Any?>()
        tabState.value
        val packedMeasurements: Long = measurePolicy.f(
            constraints, measureScope.layoutDirection, callbacks, measurables, map)
        // Width is packed into the high 32 bits, height into the low 32 bits
        val width: Int = (packedMeasurements shr 32).toInt()
        // For example, a packed value of (100 shl 32) or 200 gives width 100 and height 200. The
        // mask keeps only the low 32 bits.
        val height: Int = (packedMeasurements and 4294967295L).toInt()
        tabContent.value
        return measureScope.x0(width, height, emptyMap()) { placementScope: e1_2.a_2 ->
            measurePolicy.e(placementScope, measurables, map)
        }
    }
}
