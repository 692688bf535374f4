/*
 * Renders the body of the auto-download settings dialog as a Compose lambda. The body is a column
 * holding a title, a grey description, a lazy list of toggle items and a row with cancel and
 * confirm texts. The list content and the two click wrappers are kept in remembered slots and are
 * rebuilt only when the items or callbacks they capture change, so recomposition reuses them.
 * Layout nodes are emitted by hand: the column is opened first, the button row is nested inside
 * it, and the two endNode calls at the end close them in reverse order.
 */
package app.dialog

import modifiers.ClickModifiers
import app.core.InstagramLaunchLogger
import app.dialog2.ComposeUiHelper
import app.theme.AppColorScheme
import app.theme.AppColorSchemeProvider
import instagram.video.downloader.story.saver.ig.R

/**
 * Implements the (Composer, Int) -> Unit shape, so an instance can be handed wherever composable
 * content is expected. All five constructor values are read only inside invoke.
 */
class AutoDownloadDialogContent(
    val items: List<Pair<String, Boolean>>,
    val onSettingClick: () -> Unit,
    val onItemChange: (Pair<String, Boolean>) -> Unit,
    val onCancel: () -> Unit,
    val onConfirm: () -> Unit
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Bits 0 and 1 of changed carry the caller's change state, and (changed and 3) != 2 is
        // false only when those bits equal 2. For example, changed = 6 gives 6 and 3 = 2. When the
        // check fails, the else branch calls skipToGroupEnd and nothing below runs.
        if (composer.C(changed and 1, (changed and 3) != 2)) {
            val dialogBackground = ComposeUiHelper.colorAttr(composer, R.attr.common_bg_dialog)
            val titleColor = ComposeUiHelper.colorAttr(composer, R.attr.common_light_000000)
            val descriptionColor = ComposeUiHelper.colorAttr(composer, R.attr.common_text_grey)
            // Of this scheme only colors.primary is used, for the confirm text; the other colors
            // come from theme attributes.
            val colors = composer.Q(AppColorSchemeProvider.local) as AppColorScheme
            val padding = 24f
            val companion = androidx.compose.ui.Modifier.Companion
            val columnModifier = androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.f_2.h(companion,
                    padding, 0.0f, 2), dialogBackground, q0.f_2.b(padding)), padding)
            val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            // The hash, locals and materialized modifier are captured before startReusableNode
            // because the setters below apply them to the node opened next.
            val columnHash = composer.N()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
            val constructor = p2.g_2.a_2.b_5
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
            }
            // Opens the column node. On first composition (inserting) the node comes from
            // constructor via composer.z; otherwise the existing node is reused with useNode. The
            // matching endNode is the second of the two at the end of this method.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = p2.g_2.a_2.f
            androidx.compose.runtime.t4_2.a(composer, columnPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.a_2.e_4
            androidx.compose.runtime.t4_2.a(composer, columnLocals, setLocals)
            val setHash = p2.g_2.a_2.g
            // The hash setter runs only on insertion or when the stored value differs from
            // columnHash, so an unchanged node skips this write on recomposition.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                i0.v1_2.a(columnHash, composer, columnHash, setHash)
            }
            val setModifier = p2.g_2.a_2.d_4
            androidx.compose.runtime.t4_2.a(composer, columnMaterialized, setModifier)
            val title = cr.i_2.f(composer, R.string.auto_download_video_new)
            val titleModifier = androidx.compose.foundation.layout.g_2.c(companion, 1.0f)
            val medium = e3.q_2.d
            b1.yd_2.c(title, titleModifier, titleColor, null, l00.d_2.e(17), null, medium, 0L, null, l3.h_2(3), 0L, 0, false, 0, 0, null, null,
                    composer, 1597488, 0, 261032)
            b1.yd_2.c(cr.i_2.f(composer, R.string.auto_download_setting_des_new_new),
                    androidx.compose.foundation.layout.g_2.c(androidx.compose.foundation.layout.f_2.j(companion, 0.0f, 6f, 0.0f,
                    0.0f, 13), 1.0f), descriptionColor, null, 0L, null, null, 0L, null, l3.h_2(5), 0L, 0, false, 0, 0, null, null,
                    composer, 48, 0, 261112)
            val listModifier = androidx.compose.foundation.layout.f_2.j(companion, 0.0f, 12f, 0.0f, 0.0f, 13)
            // Items are compared by instance with changedInstance, while the two callbacks go
            // through changed. Any of the three differing forces a new LazyListContent, so the
            // list never keeps rows built from old items or handlers.
            val listChanged = composer.changedInstance(items) or composer.changed(onSettingClick) or composer.changed(onItemChange)
            var listContent = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // Composer.Empty means the slot has never been written, as on the first composition.
            if (listChanged || listContent == empty) {
                listContent = LazyListContent(items, onSettingClick, onItemChange)
                composer.updateRememberedValue(listContent)
            }
            k0.d_2.a(listModifier, null, null, null, null, null, false, null, listContent as LazyListContent, composer, 6, 510)

            // Cancel / confirm buttons
            val buttonsModifier = androidx.compose.foundation.layout.f_2.j(companion, 0.0f, 42f, 0.0f, 0.0f, 13)
            // The button row repeats the column's node sequence with a Start/Top row policy,
            // reusing constructor and the same setters.
            val rowPolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
            val rowHash = composer.N()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = androidx.compose.ui.c_2.c(composer, buttonsModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.t4_2.a(composer, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.t4_2.a(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                i0.v1_2.a(rowHash, composer, rowHash, setHash)
            }
            androidx.compose.runtime.t4_2.a(composer, rowMaterialized, setModifier)
            val cancelText = cr.i_2.f(composer, R.string.cancel)
            val cancelModifier = i0.s1_2.a(companion)
            val cancel = onCancel
            val cancelChanged = composer.changed(cancel)
            var cancelClick = composer.rememberedValue()
            // ActionRunner wraps onCancel and is cached. A new wrapper is stored only when
            // onCancel itself changes, which keeps the lambda given to the clickable modifier the
            // same across recompositions.
            if (cancelChanged || cancelClick == empty) {
                cancelClick = ActionRunner(cancel)
                composer.updateRememberedValue(cancelClick)
            }
            b1.yd_2.c(cancelText, ClickModifiers.clickable(cancelModifier, null, false, cancelClick as () -> Unit, 7), descriptionColor, null, l00.d_2.e(15), null, medium, 0L, null,
                    l3.h_2(3), 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 261032)
            val confirmText = cr.i_2.f(composer, R.string.confirm)
            val confirmModifier = i0.s1_2.a(companion)
            val confirm = onConfirm
            val confirmChanged = composer.changed(confirm)
            var confirmClick = composer.rememberedValue()
            if (confirmChanged || confirmClick == empty) {
                // Confirm wraps onConfirm in InstagramLaunchLogger with the argument 2 rather than
                // in an ActionRunner, and is cached under the same rule as cancelClick.
                confirmClick = InstagramLaunchLogger(confirm, 2)
                composer.updateRememberedValue(confirmClick)
            }
            val confirmClickModifier = ClickModifiers.clickable(confirmModifier, null, false, confirmClick as () -> Unit, 7)
            val confirmSize = l00.d_2.e(15)
            b1.yd_2.c(confirmText, confirmClickModifier, colors.primary, null, confirmSize, null, medium, 0L, null, l3.h_2(3), 0L, 0, false, 0, 0, null, null, composer,
                    1597440, 0, 261032)
            // The first endNode closes the button row and the second closes the column; dropping
            // or reordering one would leave the node tree unbalanced.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
