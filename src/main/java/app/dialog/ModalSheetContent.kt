/*
 * Composes the body of a modal sheet. It takes a column scope, composer and change flags, and
 * passes AigcCreateViewModel a sized, background-coloured modifier plus hide and retry callbacks
 * remembered across recompositions. When no recomposition is needed, the whole group is skipped.
 */
package app.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppColorSchemeProvider
import app.theme.AppColorScheme as AppColors
class ModalSheetContent(val context: Context, val sheetState: SheetViewModel) :
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ColumnScope
        val `$composer` = p2 as Composer
        val `$changed` = p3 as Int
        if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
            // The background colour comes from the app colour scheme provided through composition.
            val colors = `$composer`.consume(AppColorSchemeProvider.LocalAppColorScheme) as AppColors

            var modifier2 = androidx.compose.foundation.layout.g_2.f(Modifier, 0.0f, 700.0f, 1)
            val background = colors.pageBg2
            val radius = 24.0f
            // Two 24f values and two zeros, plus a flag argument, build the shape that clips the
            // background.
            val shape = q0.f_2.c(radius, radius, 0.0f, 0.0f, 12)

            modifier2 = modifier2.background(
                background,
                shape,
            )

            val sheetState = sheetState
            // Callbacks are recreated only when their captured values change
            val hideChanged = `$composer`.changedInstance(sheetState)
            // Remembered slots are read in a fixed order, hide first and then retry. Reordering or
            // conditionally skipping these reads would mix up the cached lambdas.
            var onHide: Any? = `$composer`.rememberedValue()
            if (hideChanged || onHide === Composer.Empty) {
                // Hiding passes the sheet state to its own hideSheet with true.
                onHide = { sheetState.hideSheet(sheetState, true) }
                `$composer`.updateRememberedValue(onHide)
            }
            val context = context
            // Retry captures both the sheet state and the context, so it is rebuilt when either
            // instance changes.
            val retryChanged = `$composer`.changedInstance(sheetState) or `$composer`.changedInstance(context)
            var onRetry: Any? = `$composer`.rememberedValue()
            if (retryChanged || onRetry === Composer.Empty) {
                onRetry = { sheetState.retry(context, false) }
                `$composer`.updateRememberedValue(onRetry)
            }

            // The remembered values are stored as Any, so they are cast back to function types for
            // the call.
            @Suppress("UNCHECKED_CAST")
            AigcCreateViewModel(
                modifier2,
                sheetState,
                true,
                onHide as () -> Unit,
                onRetry as () -> Unit,
                `$composer`,
                384,
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }
}
