/*
 * Supplies the composable body for two different screens through one (Composer, Int) function
 * object whose constructor fixes the mode. Mode 1 emits a single layout node that fills the width,
 * draws the sheet background, and holds the hot template sheet content followed by the gallery
 * permission dialog host. Callbacks for that content are cached in the composer's remembered
 * slots. They are rebuilt only when the sheet or view instance changes, so recompositions pass
 * along the same lambda objects.
 */
package app.floating.button

import aigc.action.TemplateSheetAction
import aigc.hottemplate.AigcHotTemplateBottomSheet
import aigc.hottemplate.AigcHotTemplateSheetContent
import aigc.hottemplate.SheetViewAction
import aigc.picker.ui.AigcGalleryPermissionDialogHost
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t4_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.theme.AppColorScheme
import app.theme.AppColorSchemeProvider
import app.ui.dialogs.DialogAction
import app.layout.v1_2

// Mode 0 re-runs the free trial dialog, mode 1 renders the template sheet column.
class ComposeContentLambda : (Composer, Int) -> Unit {
    val mode: Int
    val first: Any
    val second: Any

    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int, vip: () -> Unit, action: (Int) -> Unit) {
        mode = 0
        first = vip
        second = action
    }

    constructor(sheet: AigcHotTemplateBottomSheet, composeView: ComposeView) {
        mode = 1
        first = sheet
        second = composeView
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val vip = first as () -> Unit
                val action = second as (Int) -> Unit
                // The incoming changed bits are ignored, and fixed flags are passed to the dialog
                // instead.
                freeTrialDialog(androidx.compose.runtime.updateChangedFlags(1), composer, vip, action)
            }
            else -> {
                val sheet = first as AigcHotTemplateBottomSheet
                val composeView = second as ComposeView
                // The body runs unless the changed bits report nothing changed and the composer
                // allows skipping; in that case skipToGroupEnd keeps the previous output.
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    val colorScheme = composer.Q(AppColorSchemeProvider.LocalColorScheme) as AppColorScheme
                    val fillModifier = androidx.compose.foundation.layout.g_2.c(Modifier, 1.0f)
                    val background = colorScheme.sheetBackground
                    val cornerRadius = 24f
                    val modifier = androidx.compose.foundation.a_2.b(
                        fillModifier,
                        background,
                        q0.f_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12),
                    )
                    val measurePolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val keyHash = composer.N()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
                    val nodeFactory = p2.g_2.a_2.b_5
                    // An emitting composable needs an applier, and the call inside the block runs
                    // only when none is present.
                    if (composer.applier == null) {
                        androidx.compose.runtime.h_2.d()
                    }
                    // Every node start here is balanced by the endNode call after the dialog host,
                    // and all children emitted in between belong to this node.
                    composer.startReusableNode()
                    // A new node is created from the factory only on first insertion; later
                    // compositions reuse the existing node and only update its properties.
                    if (composer.inserting) {
                        composer.z(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    t4_2.a(composer, measurePolicy, p2.g_2.a_2.f)
                    t4_2.a(composer, localMap, p2.g_2.a_2.e_4)
                    val setKeyHash = p2.g_2.a_2.g
                    // The key hash is written on insertion or when it differs from the remembered
                    // one, which avoids redundant updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        v1_2.a(keyHash, composer, keyHash, setKeyHash)
                    }
                    t4_2.a(composer, materializedModifier, p2.g_2.a_2.d_4)
                    val viewModel = sheet.vm
                    val primaryLabel = sheet.primaryLabel
                    val secondaryLabel = sheet.secondaryLabel
                    val doneChanged = composer.changedInstance(sheet)
                    // The rememberedValue reads go through slots by position, so these four
                    // lookups must stay in this order in every composition.
                    var onDoneMoreClick = composer.rememberedValue()
                    if (doneChanged || onDoneMoreClick === Composer.Empty) {
                        // Mode 3 of ActionLambda is the "done more" handler, which logs the event,
                        // tags billing, switches to the AI generate tab and dismisses the sheet.
                        onDoneMoreClick = ActionLambda(sheet, 3)
                        composer.updateRememberedValue(onDoneMoreClick)
                    }
                    val sheetChanged = composer.changedInstance(sheet)
                    var sheetAction = composer.rememberedValue()
                    if (sheetChanged || sheetAction === Composer.Empty) {
                        sheetAction = TemplateSheetAction(sheet, 2)
                        composer.updateRememberedValue(sheetAction)
                    }
                    // This callback captures the ComposeView as well, so a change to either
                    // instance rebuilds it.
                    val viewChanged = composer.changedInstance(sheet) or composer.changedInstance(composeView)
                    var viewAction = composer.rememberedValue()
                    if (viewChanged || viewAction === Composer.Empty) {
                        viewAction = SheetViewAction(0, sheet, composeView)
                        composer.updateRememberedValue(viewAction)
                    }
                    val dialogChanged = composer.changedInstance(sheet)
                    var dialogAction = composer.rememberedValue()
                    if (dialogChanged || dialogAction === Composer.Empty) {
                        dialogAction = DialogAction(sheet, 4)
                        composer.updateRememberedValue(dialogAction)
                    }
                    AigcHotTemplateSheetContent(
                        viewModel,
                        "more",
                        onDoneMoreClick as () -> Unit,
                        sheetAction as () -> Unit,
                        viewAction as () -> Unit,
                        dialogAction as () -> Unit,
                        primaryLabel,
                        secondaryLabel,
                        composer,
                        48,
                        0,
                    )
                    // The permission dialog host is emitted inside the same node, after the sheet
                    // content.
                    AigcGalleryPermissionDialogHost(sheet.galleryPermissionVm, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
