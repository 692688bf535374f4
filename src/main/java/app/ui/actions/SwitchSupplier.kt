/*
 * Wraps a target and a kind as a no-argument function: kind 0 yields a log text from a boolean
 * reference, other kinds hand the target elsewhere.
 */
package app.ui.actions

import com.synerix.android.basead3.ad.banner.BannerAdContainer
import com.inmobi.media.Ld

class SwitchSupplier(
    private val target: Any,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> "isDownloadUrl: isFind: ${(target as kotlin.jvm.internal.Ref.BooleanRef).element}"
            1 -> Ld.b(target as Ld)
            else -> yg.a_2(target as BannerAdContainer)
        }
    }
}
