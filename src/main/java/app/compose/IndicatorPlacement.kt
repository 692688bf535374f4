/*
 * Lays out up to five measured children inside a fixed width and height. Two go at the origin, one
 * is centred from alignment-line values and lifted by bottomPadding, one is anchored against the
 * bottom, and an optional one sits at a supplied x offset. Every coordinate comes from constructor
 * values, with no state kept between calls.
 */
package app.compose

class IndicatorPlacement(
    val startPlaceable: n2.e1_2,
    val endPlaceable: n2.e1_2,
    val labelPlaceable: n2.e1_2,
    val width: Int,
    val alignmentLine: i0.c2_2,
    val measureScope: n2.s1_2,
    val height: Int,
    val bottomPadding: Int,
    val trailingPlaceable: n2.e1_2,
    val offsetSpec: PlacementOffset?,
    val iconPlaceable: n2.e1_2,
    val iconOffset: Int?
) : Function1<n2.e1_2.a_2, Unit> {

    override fun invoke(scope: n2.e1_2.a_2) {
        val startPlaceable = this.startPlaceable
        val zero = 0
        n2.e1_2.a_2.d(scope, startPlaceable, zero, zero)
        val endPlaceable = this.endPlaceable
        n2.e1_2.a_2.d(scope, endPlaceable, zero, zero)
        val labelPlaceable = this.labelPlaceable
        // Centre the label horizontally between the start and end insets.
        val layoutDirection = measureScope.layoutDirection
        // Integer division drops any remainder. Example: c gives 8, width 100, label b 40, d gives
        // 4, so the offset is (8 + 60 − 4) / 2 = 32.
        val labelOffset = ((alignmentLine.c(measureScope, layoutDirection) + (width - labelPlaceable.b)) -
            alignmentLine.d(measureScope, measureScope.layoutDirection)) / 2
        n2.e1_2.a_2.d(scope, labelPlaceable, labelOffset, height - bottomPadding)
        val trailingPlaceable = this.trailingPlaceable
        val trailingPlaceable2 = this.trailingPlaceable
        // The y value is height minus trailingPlaceable.c_4; for example 56 − 24 = 32.
        n2.e1_2.a_2.d(scope, trailingPlaceable, zero, height - trailingPlaceable2.c_4)
        // The icon is placed only when offsetSpec is non-null, and iconOffset must then be
        // non-null too, or the !! throws.
        offsetSpec?.let { offset ->
            n2.e1_2.a_2.d(scope, iconPlaceable, offset.offsetX, height - iconOffset!!)
        }
    }
}
