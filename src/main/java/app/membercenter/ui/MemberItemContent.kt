/*
 * Renders one grid cell. It unpacks the untyped arguments, works out change flags for the scope
 * and the index, then either draws MemberDataItem for items[index] or skips the group.
 */
package app.membercenter.ui

import androidx.compose.runtime.Composer
import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean

class MemberItemContent(
    private val items: ArrayList<MemberDataBean>
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, rawIndex: Any?, composer: Any?, rawChangedFlags: Any?) {
        val itemScope = scope as l0.u_2
        val index = (rawIndex as Number).toInt()
        val currentComposer = composer as Composer
        val changed = (rawChangedFlags as Number).toInt()
        var flags = changed
        // When the caller's flags have no bits in mask 6, the composer is asked whether the scope
        // changed, adding 4 if it did or 2 if not; the index is handled the same way with mask
        // 0x30 and the values 32 or 16.
        if ((changed and 6) == 0) {
            flags = flags or if (currentComposer.changed(itemScope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            flags = flags or if (currentComposer.changed(index)) 32 else 16
        }
        // Example: with changed 0 and nothing changed, flags is 18, and 18 and 0x93 is 0x12, not
        // 0x92, so the second argument is true.
        if (currentComposer.C(flags and 1, (flags and 0x93) != 0x92)) {
            val item = items.get(index)
            currentComposer.startReplaceGroup(-1183623249)
            MemberDataItem(item, currentComposer, 0)
            currentComposer.endReplaceGroup()
        } else {
            currentComposer.skipToGroupEnd()
        }
    }
}
