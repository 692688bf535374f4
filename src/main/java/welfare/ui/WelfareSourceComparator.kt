/*
 * Sorts welfare UI states for one ad source into three weight tiers. An unclaimed task that
 * matches the source gets 0: no-ads for the no-ads pop, free login for a parse failure. Other
 * unclaimed tasks get 10, and claimed ones go last at Int.MAX_VALUE.
 */
package welfare.ui

import app.utils.MiscUtils
import app.welfare.data.AdFromSource
import app.welfare.data.WelfareType
import selnevia.instagram.video.downloader.photo.welfare.state.UIState
import java.util.Comparator

class WelfareSourceComparator(val source: AdFromSource) : Comparator<UIState> {
    override fun compare(lhs: UIState, rhs: UIState): Int {
        var lhsWeight = TOP_WELFARE_WEIGHT
        if (lhs.claimed) lhsWeight = Int.MAX_VALUE
        else if ((lhs.welfareType == WelfareType.NO_ADS && source == AdFromSource.FROM_NO_ADS_POP)
            || (lhs.welfareType == WelfareType.FREE_LOGIN && source == AdFromSource.FROM_PARSE_FAIL)
        ) {
            lhsWeight = 0
        }
        var rhsWeight = TOP_WELFARE_WEIGHT
        if (rhs.claimed) rhsWeight = Int.MAX_VALUE
        else if ((rhs.welfareType == WelfareType.NO_ADS && source == AdFromSource.FROM_NO_ADS_POP)
            || (rhs.welfareType == WelfareType.FREE_LOGIN && source == AdFromSource.FROM_PARSE_FAIL)
        ) {
            rhsWeight = 0
        }
        // Equal weights compare as 0, so a stable sort keeps the input order within a tier.
        return compareValues(lhsWeight, rhsWeight)
    }

    companion object {
        private const val TOP_WELFARE_WEIGHT = 10
    }
}
