package app.callbacks2

import enhance.dialog.AdDisposableEffect
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Pc
import ads.flipper.FlipperAdView
import kotlin.jvm.internal.Ref

/**
 * Mode 0 forwards the native ad to Pc.g. Every other mode wraps the Ref.ObjectRef target in an
 * AdDisposableEffect and ignores p1.
 */
class DisposableEffectLambda(private val target: Any, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val self = target as Pc
                val nativeAd = p1 as InMobiNative
                return Pc.g(self, nativeAd)
            }

            else -> {
                val lambda = target as Ref.ObjectRef<FlipperAdView>
                return AdDisposableEffect(lambda)
            }
        }
    }
}
