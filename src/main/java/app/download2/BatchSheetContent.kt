/*
 * Draws the batch download sheet as one column: a header box holding the title, a row of history
 * and close icons, and a divider, then a grid of the given items, then a selection bar. A
 * remembered object, created once from the result of onDismiss() and used as a MutableState
 * holding a list, is shared by the grid content, the selection bar and its toggle and clear
 * lambdas, so they all see the same list. Every click handler is remembered and rebuilt only when
 * the inputs it captures change.
 */
package app.download2

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t4_2
import app.floating.button.ActivityLambda
import app.resources.Strings
import app.theme.AppColorScheme
import app.units.TextUnits
import widget.AppIcon
import instagram.video.downloader.story.saver.ig.R

class BatchSheetContent(
    private val colors: AppColorScheme,
    private val onDismiss: () -> Any?,
    private val items: List<BatchDownloadData>,
    private val onItemClick: (BatchDownloadData) -> Unit,
    private val context: Context,
    private val onClose: () -> Unit
) : Function3<i0.q_2, Composer, Int, Unit> {

    override fun invoke(layout: i0.q_2, composer: Composer, changed: Int) {
        // When this check fails, skipToGroupEnd keeps the previous output and nothing below runs.
        if (composer.C(changed and 1, (changed and 17) != 16)) {
            val empty = Composer.Empty
            // rememberedValue returns slots by position, so these remember blocks must run in the
            // same order on every composition, or values land in the wrong slot.
            var dismissRequestState = composer.rememberedValue()
            // The state is created only on the first composition, so a later change in what
            // onDismiss returns does not reset it.
            if (dismissRequestState == empty) {
                dismissRequestState = androidx.compose.runtime.c4_2.g(onDismiss())
                composer.updateRememberedValue(dismissRequestState)
            }
            val dismissMutableState = dismissRequestState as androidx.compose.runtime.MutableState<List<Any?>>

            val modifier = androidx.compose.ui.Modifier.Companion
            val rootModifier = androidx.compose.foundation.layout.g_2.f(
                androidx.compose.foundation.layout.g_2.c(modifier, 1.0F),
                0.0F,
                700.0F,
                1
            )
            val surfaceModifier = androidx.compose.foundation.a_2.b(
                rootModifier,
                colors.dialogBg,
                q0.f_2.c(24.0F, 24.0F, 0.0F, 0.0F, 12)
            )

            // Column holding the header, the grid and the bottom bar
            val headerPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnKeyHash = composer.N()
            val layoutDir = composer.currentCompositionLocalMap
            val compose = androidx.compose.ui.c_2.c(composer, surfaceModifier)
            val nodeFactory = p2.g_2.a_2.b_5
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
            }
            // This opens the column node. It stays open until the final endNode, so the header,
            // the grid and the selection bar all become its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                // When not inserting, useNode reuses the node already in the tree.
                composer.useNode()
            }
            val setMeasurePolicy = p2.g_2.a_2.f
            t4_2.a(composer, headerPolicy, setMeasurePolicy)
            val setCompositionLocals = p2.g_2.a_2.e_4
            t4_2.a(composer, layoutDir, setCompositionLocals)
            val setKeyHash = p2.g_2.a_2.g
            // The key hash is written only on insertion, or when it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                i0.v1_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = p2.g_2.a_2.d_4
            t4_2.a(composer, compose, setModifier)

            // Header box
            val headerModifier = androidx.compose.foundation.layout.g_2.d(
                androidx.compose.foundation.layout.g_2.c(
                    androidx.compose.foundation.layout.f_2.h(modifier, 16.0F, 0.0F, 2),
                    1.0F
                ),
                52.0F
            )
            val boxPolicy = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val boxKeyHash = composer.N()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = androidx.compose.ui.c_2.c(composer, headerModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
            }
            // The box repeats the column's node sequence with its own policy, locals and modifier,
            // applied in the same order as for the column.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, boxPolicy, setMeasurePolicy)
            t4_2.a(composer, boxLocals, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                i0.v1_2.a(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            t4_2.a(composer, boxModifier, setModifier)

            // The title uses the batch_download string, colors.mainText and 16 sp, with
            // CenterStart alignment inside the box.
            val titleRes = Strings.load(composer, R.string.batch_download)
            val titleColor = colors.mainText
            val sp16 = TextUnits.sp(16)
            val titleWeight = e3.q_2.j
            val alignCenter = androidx.compose.ui.Alignment.CenterStart
            val boxScope = androidx.compose.foundation.layout.b_2.a

            b1.yd_2.c(
                titleRes, boxScope.h(modifier, alignCenter), titleColor, null, sp16, null, titleWeight,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262056
            )

            // Row with the history and close icons
            val rowModifier = boxScope.h(modifier, androidx.compose.ui.Alignment.CenterEnd)
            val rowPolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
            val rowKeyHash = composer.N()
            val rowLocals = composer.currentCompositionLocalMap
            val rowNodeModifier = androidx.compose.ui.c_2.c(composer, rowModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
            }
            // This row is opened inside the header box, and its modifier carries CenterEnd
            // alignment, so the icons sit opposite the title.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, rowPolicy, setMeasurePolicy)
            t4_2.a(composer, rowLocals, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                i0.v1_2.a(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            t4_2.a(composer, rowNodeModifier, setModifier)

            val trailIcon = v2.c_2.a(R.drawable.ic_history_downloads, 6, composer)
            val historyLabel = composer.changedInstance(context)
            var launchAction = composer.rememberedValue()
            // The launcher lambda is rebuilt only when context changes, so clicks keep one
            // instance across recompositions.
            if (historyLabel || launchAction == empty) {
                launchAction = ActivityLambda(context, 2)
                composer.updateRememberedValue(launchAction)
            }

            AppIcon.Icon(
                androidx.media3.exoplayer.source.j_2.a(
                    modifier,
                    null,
                    false,
                    launchAction as () -> Unit,
                    7
                ),
                trailIcon,
                0.0F,
                null,
                false,
                composer,
                0,
                28
            )

            val closeIcon = v2.c_2.a(R.drawable.ic_close, 6, composer)
            val closeModifier = androidx.compose.foundation.layout.g_2.l(
                androidx.compose.foundation.layout.f_2.j(modifier, 16.0F, 0.0F, 0.0F, 0.0F, 14),
                24.0F
            )
            val closeCheck = composer.changed(onClose)
            var closeAction = composer.rememberedValue()
            // It is rebuilt only when onClose changes, which hands ChannelHandle the current
            // callback.
            if (closeCheck || closeAction == empty) {
                closeAction = ChannelHandle(onClose, 0)
                composer.updateRememberedValue(closeAction)
            }

            AppIcon.Icon(
                androidx.media3.exoplayer.source.j_2.a(
                    closeModifier,
                    null,
                    false,
                    closeAction as () -> Unit,
                    7
                ),
                closeIcon,
                0.0F,
                null,
                false,
                composer,
                0,
                28
            )

            // This closes the icon row. The divider that follows is still emitted inside the
            // header box, which the next endNode closes.
            composer.endNode()
            BatchSheetWidgets.SheetDivider(composer, 6)
            composer.endNode()

            if (!(1.0F > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // The grid gets weight 1 with fill off, so it is measured after its siblings and takes
            // at most the height they leave.
            val gridModifier = androidx.compose.foundation.layout.f_2.h(
                LayoutWeightElement(1.0F, false),
                16.0F,
                0.0F,
                2
            )
            val gridColumns = l0.b_2.a_2(3)
            // Items are spaced 8 dp apart both vertically and horizontally.
            val verticalSpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8.0F))
            val horizontalSpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8.0F))

            val batchItems = items
            // The grid content is rebuilt when the items list instance or onItemClick changes. The
            // shared state is not a key because it is remembered once and never replaced.
            val trackingChecked = composer.changedInstance(batchItems) or composer.changed(onItemClick)
            var gridColumnsArg = composer.rememberedValue()
            if (trackingChecked || gridColumnsArg == empty) {
                gridColumnsArg = GridContentLambda(
                    dismissMutableState,
                    batchItems,
                    onItemClick
                )
                composer.updateRememberedValue(gridColumnsArg)
            }

            l0.h_2.a(
                gridColumns,
                gridModifier,
                null,
                null,
                verticalSpacing,
                horizontalSpacing,
                null,
                false,
                null,
                gridColumnsArg as (Any?) -> Unit,
                composer,
                1769472,
                924
            )

            // Reading the state's value during composition subscribes this sheet to it, so a new
            // list recomposes the selection bar.
            val isAllSelected = dismissMutableState.value as List<*>
            val listModifier = androidx.compose.foundation.layout.g_2.c(modifier, 1.0F)
            val toggleChecked = composer.changed(onItemClick)
            var toggleLambda = composer.rememberedValue()
            // The toggle and clear lambdas are keyed only on onItemClick, and each is given the
            // same shared state object.
            if (toggleChecked || toggleLambda == empty) {
                toggleLambda = StateReaderTask(onItemClick, dismissMutableState, 0)
                composer.updateRememberedValue(toggleLambda)
            }

            val clearChecked = composer.changed(onItemClick)
            var clearLambda = composer.rememberedValue()
            if (clearChecked || clearLambda == empty) {
                clearLambda = ListStateAction(onItemClick, dismissMutableState, 0)
                composer.updateRememberedValue(clearLambda)
            }

            // SelectionBar receives the current list from the shared state, the full items list, a
            // full-width modifier and both lambdas.
            BatchSheetWidgets.SelectionBar(
                isAllSelected,
                batchItems,
                listModifier,
                toggleLambda as () -> Unit,
                clearLambda as () -> Unit,
                composer,
                384
            )

            // This closes the column node opened first. Each startReusableNode above must be
            // matched by exactly one endNode.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
