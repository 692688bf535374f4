/*
 * Two-argument callback chosen by kind. Kind 0 takes a measured banner width and height and caps
 * the ParseProgressDialog's ad container height to a maximum derived from the screen size. Any
 * other kind renders a NotificationPermissionFragment's composable content, or skips to the group
 * end when composer.C returns false for the changed bits.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import app.permission.NotificationPermissionFragment
import app.core.ScreenMetrics

class BannerLayoutAction(val target:View.OnCreateContextMenuListener,private val kind:Int):Function2<Any?,Any?,Any?>{
    override fun invoke(p1: Any?, p2: Any?): Any {
        when(kind){
            0->{
                val dialog = target as ParseProgressDialog
                val w = p1 as Int
                val h = p2 as Int
                // Capping runs only when the reported width is non-zero.
                if (w != 0) {
                    // Screen width over height; if reading ScreenMetrics throws, the portrait
                    // ratio 0.5625 (9/16) is used instead.
                    val aspectRatio = try {
                        ScreenMetrics.screenWidthPixels * 1.0f / ScreenMetrics.screenHeightPixels
                    } catch (e: Throwable) {
                        0.5625f
                    }

                    // 根据屏幕宽高比选择广告的最大高度
                    val standardRatio = if (aspectRatio > 0.6f) 200.0f else 260.0f
                    // Scales the chosen height from a 360-wide reference to the real width: on a
                    // 1080 px screen with ratio 0.5 (not above 0.6) this gives 1080 * 260 / 360 =
                    // 780 px.
                    val nativeHeight = (ScreenMetrics.screenWidthPixels.toFloat() * standardRatio / 360).toInt()
                    // 传过来的实际高度大于最大高度时，限制为最大高度
                    if (h > nativeHeight) {
                        val container: View = dialog.binding.adBannerContainer
                        container.layoutParams = (container.layoutParams as ViewGroup.LayoutParams).apply {
                            height = nativeHeight
                        }
                    }
                }
                return Unit
            }
            else->{
                val fragment = target as NotificationPermissionFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    fragment.content(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

}
