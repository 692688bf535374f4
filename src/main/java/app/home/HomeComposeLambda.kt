/*
 * Three-argument composable lambda whose body depends on kind. Kind 0 renders a sheet header from
 * the sheet state held in payload. Any other kind renders the String payload as a price label.
 * Either way, p2 and p3 must be the Composer and the Int changed flags, or the casts throw
 * ClassCastException. Each body runs only when the composer does not skip it.
 */
package app.home

import android.graphics.drawable.NinePatchDrawable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import app.compose.ba_2
import app.compose.k8_2

import instagram.video.downloader.story.saver.ig.R

class HomeComposeLambda(
    val payload: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            val sheetState = payload as b1.y0_2
            invoke(sheetState, p2 as Composer, p3 as Int)
        }

        else -> {
            val s = payload as String
            invoke(s, p2 as Composer, p3 as Int)
        }
    }

    // Sheet header content; shows the expanded state of the bottom sheet.
    private fun invoke(sheetState: b1.y0_2, composer: Composer, intValue: Int) {
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            // z is true only when sheetState.a.c() returns ba_2.Expanded, and SheetHeader receives
            // it as its last argument.
            val z = sheetState.a.c() == ba_2.Expanded
            var o = composer.rememberedValue()
            // HomeSheetAction(0) is remembered once with no keys, so every recomposition passes
            // the same click instance.
            if (o == Composer.Empty) {
                o = HomeSheetAction(0)
                composer.updateRememberedValue(o)
            }
            @Suppress("UNCHECKED_CAST")
            app.recommend.SheetHeaderKt.SheetHeader(6, composer, o as Function0<Any?>, z)
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Low price label drawn with a nine-patch background inside an AndroidView.
    private fun invoke(s: String, composer: Composer, intValue: Int) {
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            val resources = composer.consume(LocalContext).resources
            val drawableId = R.drawable.bg_low_price_label
            val theme = null
            // The cast fails with ClassCastException if bg_low_price_label is not a nine-patch
            // drawable.
            val drawable = resources.getDrawable(drawableId, theme) as NinePatchDrawable
            // The k8_2 factory is rebuilt when the text changes or a different drawable instance
            // is loaded; otherwise the remembered one is reused.
            val z2 = composer.changed(s) or composer.changedInstance(drawable)
            var o3 = composer.rememberedValue()
            if (z2 || o3 == Composer.Empty) {
                o3 = k8_2(1, s, drawable)
                composer.updateRememberedValue(o3)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.ui.viewinterop.a_2.a(o3 as Function1<Any?, Any?>, Modifier, null, composer, 48, 4)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
