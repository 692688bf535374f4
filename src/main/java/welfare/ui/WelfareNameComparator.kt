/*
 * Orders states by where their welfareName sits in welfareNames; an unlisted name has index -1 and
 * sorts first.
 */
package welfare.ui

import app.utils.MiscUtils
import selnevia.instagram.video.downloader.photo.welfare.state.UIState
import java.util.Comparator

class WelfareNameComparator(val welfareNames: List<String>) : Comparator<UIState> {
    override fun compare(lhs: UIState, rhs: UIState): Int {
        return compareValues(welfareNames.indexOf(lhs.welfareName), welfareNames.indexOf(rhs.welfareName))
    }
}
