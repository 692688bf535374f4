/*
 * Releases the banner view held in the shared reference when the effect is disposed; nothing
 * happens if none was stored.
 */
package enhance.dialog

import ads.flipper.FlipperAdView
import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref

internal class AdDisposableEffect(val ref: Ref.ObjectRef<FlipperAdView>): DisposableEffectResult
{
    override fun dispose() {
        ref.element?.release()
    }
}
