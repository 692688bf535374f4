/*
 * Builds the member statistics grid by filtering the current items by VIP status and handing the
 * count, plus index-based helpers, to the grid scope. The icon lookup, the item mapping and the
 * item content all read the same filtered list, so index i refers to the same item in each of
 * them.
 */
package app.membercenter.ui

import androidx.compose.runtime.MutableState
import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean
import lazylayout.o0_2

class MemberGridContent(
    private val members: MutableState<List<MemberDataBean>>,
    private val isVip: MutableState<Boolean>,
) : (o0_2) -> Unit {
    override fun invoke(gridScope: o0_2) {
        val value = members.value
        val filtered = ArrayList<MemberDataBean>()
        val iterator = value.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Non-VIP users do not see the no-login and bulk download counters; for example, the
            // four loaded items shrink to two, REMOVE_AD and PLAYED.
            val isNotVip = !isVip.value
            val isPremiumFeature =
                item.type == PremiumFeature.NO_LOGIN_DOWNLOAD ||
                    item.type == PremiumFeature.BULK_DOWNLOAD
            if (isNotVip && isPremiumFeature) continue
            filtered.add(item)
        }
        val size = filtered.size
        val iconProvider = MemberIconProvider(filtered)
        val itemMapper = IndexedItemMapper(filtered, NullLambda.NULL_LAMBDA)
        val content = MemberItemContent(filtered)
        gridScope.f(size, iconProvider, null, itemMapper, l1.f_2(699646206, content, true))
    }
}
