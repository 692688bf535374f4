/*
 * Decides whether a flow layout needs an overflow indicator and where the indicator's parts come
 * from. computeVisibility compares the packed remaining space with the last item's packed size and
 * the indicator's size. When the indicator might not fit, it calls itself with a reduced budget
 * and returns two flags in an IndicatorResult. resolvePlacement turns a result whose endVisible is
 * set into an IndicatorPlacement with the expand or collapse measurable, placeable and size from
 * indicatorConfig. It returns null for the Visible and Clip types.
 */
package app.layout

import app.collection.IntPair
import app.media4.LayoutConstraints
import app.ui.components.MeasurableItem
import app.ui.components.PlaceableItem

class OverflowIndicatorCalculator(
    val maxItems: Int,
    val indicatorConfig: OverflowIndicatorConfig,
    val constraints: Long,
    val spacing: Int,
    val endPadding: Int,
) {
    fun computeVisibility(
        isExpanded: Boolean,
        itemIndex: Int,
        remainingSpace: Long,
        lastItemRange: IntPair?,
        visibleCount: Int,
        extraWidth: Int,
        spacingAdjust: Int,
        canFit: Boolean,
        preferred: Boolean,
    ): IndicatorResult {
        // indicatorWidth is used only by the second nested call, where it becomes that call's
        // extraWidth.
        val indicatorWidth = extraWidth + spacingAdjust
        if (lastItemRange == null) {
            return IndicatorResult(true, true)
        }

        // Sizes are packed as (first shl 32) or second.
        val lastItemRect = lastItemRange.packedValue
        // This compares low halves; the item check below compares high halves. The Visible type
        // skips the low-half test. Any other type with visibleCount at Int.MAX_VALUE, or with a
        // last item whose low half exceeds the remaining low half, yields both flags true.
        return if (indicatorConfig.type == FlowOverflow.OverflowType.Visible || visibleCount < Int.MAX_VALUE && remainingSpace.toInt() - lastItemRect.toInt() >= 0) {

            // The first item always passes. A later item passes while itemIndex < maxItems and the
            // remaining high half covers the item's high half; for example 100 - 40 = 60 passes.
            if (itemIndex == 0 || itemIndex < maxItems &&
                (remainingSpace shr 32).toInt() - (lastItemRect shr 32).toInt() >= 0
            ) {
                val row = lastItemRect.toInt()
                // With spacingAdjust 8, a low half of 20 and extraWidth 5, compositeWidth is 25.
                val compositeWidth = kotlin.math.max(spacingAdjust, row) + extraWidth
                val indicatorRange = if (preferred) {
                    null
                } else {
                    indicatorConfig.indicatorSize(visibleCount, compositeWidth, isExpanded)
                }

                // The indicator is checked on the last allowed item, or when the high-half
                // leftover minus spacing cannot hold the indicator's high half; for example 100 -
                // 40 - 8 - 60 = -8.
                if (indicatorRange != null && (itemIndex + 1 >= maxItems ||
                    (remainingSpace shr 32).toInt() - (lastItemRect shr 32).toInt() -
                    spacing - (indicatorRange.packedValue shr 32).toInt() < 0)
                ) {
                    if (preferred) return IndicatorResult(true, true)

                    // The budget's second value is the remaining low half minus endPadding and the
                    // larger of spacingAdjust and row.
                    val budget = IntPair.pack(
                        LayoutConstraints.maxWidth(constraints),
                        remainingSpace.toInt() - endPadding - kotlin.math.max(spacingAdjust, row)
                    )

                    // Because preferred is true and itemIndex is 0, the nested call does not query
                    // indicatorSize again. For a type other than Visible, it returns true flags
                    // when the indicator's low half exceeds the budget's low half.
                    val nested = computeVisibility(
                        false, 0, budget, indicatorRange,
                        visibleCount + 1, compositeWidth, 0, true, true
                    )

                    val truncated = nested.endVisible
                    // Both flags copy the nested endVisible.
                    IndicatorResult(truncated, truncated)
                } else {
                    // The indicator fits after this item, so neither flag is set.
                    IndicatorResult(false, false)
                }
            } else if (canFit) {
                // canFit turns an item that failed the high-half check into both flags true
                // without recursing.
                IndicatorResult(true, true)
            } else {
                val budget = IntPair.pack(
                    LayoutConstraints.maxWidth(constraints),
                    remainingSpace.toInt() - endPadding - spacingAdjust
                )
                // current subtracts spacing from the last item's high half and keeps its low half,
                // so (50, 20) with spacing 8 becomes (42, 20).
                val current = IntPair.pack((lastItemRect shr 32).toInt() - spacing, lastItemRect.toInt())

                val nested = computeVisibility(
                    isExpanded, 0, budget, IntPair(current),
                    visibleCount + 1, indicatorWidth, 0, true, false
                )

                val truncated = nested.endVisible
                // startVisible is forced true here; endVisible comes from the nested check.
                IndicatorResult(true, truncated)
            }
        } else {
            IndicatorResult(true, true)
        }
    }

    fun resolvePlacement(
        result: IndicatorResult,
        isExpanded: Boolean,
        itemIndex: Int,
        visibleCount: Int,
        startPx: Int,
        endPx: Int,
    ): IndicatorPlacement? {
        if (!result.endVisible) return null

        val placement = when (indicatorConfig.type) {
            FlowOverflow.OverflowType.Visible, FlowOverflow.OverflowType.Clip -> null

            FlowOverflow.OverflowType.ExpandIndicator, FlowOverflow.OverflowType.ExpandOrCollapseIndicator -> {
                val firstMeasurable: MeasurableItem?
                val composeHelper: IntPair?
                val providerFactory: PlaceableItem?
                if (isExpanded) {
                    firstMeasurable = indicatorConfig.expandMeasurable
                    composeHelper = indicatorConfig.expandSize
                    providerFactory = indicatorConfig.expandPlaceable
                } else {
                    // The collapse indicator is only used for a valid item and line index.
                    firstMeasurable = if (itemIndex >= -1 && visibleCount >= 0) indicatorConfig.collapseMeasurable else null
                    composeHelper = indicatorConfig.collapseSize
                    providerFactory = indicatorConfig.collapsePlaceable
                }
                if (firstMeasurable == null) null else
                IndicatorPlacement(firstMeasurable, providerFactory, composeHelper!!.packedValue)
            }
        } ?: return null

        // A negative itemIndex hides the placement. When endPx is non-zero, the placement is also
        // hidden if startPx is below the offset's high half or endPx reaches maxItems; when endPx
        // is 0, only the itemIndex test applies.
        placement.visible = !(itemIndex < 0 ||
                endPx != 0 && (startPx - (placement.offset shr 32).toInt() < 0 || endPx >= maxItems))

        return placement
    }

    class IndicatorPlacement(
        val measurable: MeasurableItem,
        val placeable: PlaceableItem?,
        val offset: Long
    ) {
        /**
         * Starts true and is always overwritten by resolvePlacement before the placement is
         * returned.
         */
        var visible = true
    }


    /**
     * computeVisibility fills both flags, but resolvePlacement reads only endVisible.
     */
    class IndicatorResult(
        val startVisible: Boolean,
        val endVisible: Boolean,
    )
}
