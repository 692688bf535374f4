/*
 * Composable body of the purchase bottom sheet: a full-width box holding a column with a gradient,
 * top-rounded background aligned to the box's bottom. The column stacks the sheet header, a lazy
 * list of benefits, a gap, the purchase options and a final gap. Each layout node is emitted by
 * hand: it is started, then created or reused, then given its measure policy, locals, key hash and
 * modifier. The nodes are closed with endNode in reverse order. The benefits list builder is
 * remembered against the view model instance.
 */
package app.purchase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.purchase.screens.VipViewModel

class BottomSheetContent(
    private val onDismiss: () -> Unit,
    private val viewModel: VipViewModel,
    private val onSelect: (String) -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        // The body runs only when shouldExecute allows it; otherwise skipToGroupEnd keeps the
        // previous output for this group.
        if (composer.shouldExecute((i and 17) != 16, i and 1)) {
            val companion = Modifier.Companion
            val boxModifier = companion.fillMaxWidth(1f)

            // Outer box filling the sheet width
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash: Int = composer.compoundKeyHash
            val current = composer.currentCompositionLocalMap
            val modifier: Modifier = composer.materializeModifier(boxModifier)
            val block = ComposeUiNode.Constructor
            // Emitting a node needs an applier, so invalidApplier is called when the composer has
            // none.
            if (composer.applier == null) {
                invalidApplier()
            }

            composer.startReusableNode()
            // The first composition creates the node, and later recompositions reuse the existing
            // node at this position.
            if (composer.inserting) {
                composer.createNode(block)
            } else {
                composer.useNode()
            }

            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(current, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids needless updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                i0.v1_2.a(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(modifier, setModifier)

            // Gradient background with rounded top corners, aligned to the bottom of the box
            val colors = listOf(
                Color(0xFFFFF5F7),
                Color.White,
            )
            val brush = Brush.verticalGradient(colors)
            val cornerRadius = 24.dp
            val backgroundModifier = companion.background(
                brush = brush,
                shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
            )
            // BottomCenter alignment comes from the box scope and places the column at the bottom
            // of the full-width box.
            val alignedModifier = with(BoxScopeInstance) {
                backgroundModifier.align(Alignment.BottomCenter)
            }

            val measurePolicy_2 = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash_2: Int = composer.compoundKeyHash
            val current_2 = composer.currentCompositionLocalMap
            val modifier_2: Modifier = composer.materializeModifier(alignedModifier)
            if (composer.applier == null) {
                invalidApplier()
            }

            // The inner column node is built with the same steps as the box, but it uses a
            // top-arranged, start-aligned column policy.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(block)
            } else {
                composer.useNode()
            }

            Updater<ComposeUiNode>(composer).set(measurePolicy_2, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(current_2, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != keyHash_2) {
                i0.v1_2.a(keyHash_2, composer, keyHash_2, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier_2, setModifier)

            PurchaseComponentsKt.SheetHeader(onDismiss, composer, 0)

            // The benefits list builder is rebuilt only when a different view model instance
            // arrives or nothing is remembered yet.
            val changed: Boolean = composer.changedInstance(viewModel)
            val rememberedValue: Any? = composer.rememberedValue()
            val content: Any? =
                if (changed || rememberedValue == Composer.Empty) {
                    val proceed = PurchaseItemsList(viewModel)
                    composer.updateRememberedValue(proceed)
                    proceed
                } else {
                    rememberedValue
                }

            // Only the content builder is given here; the other arguments are passed as null or
            // false.
            LazyColumn(
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                content as (LazyListScope) -> Unit,
                composer,
                0,
                511
            )

            androidx.compose.foundation.lazy.layout.w1_2.d(composer, companion.height(8.dp))

            // The second argument is true when the products flow currently holds at most one item,
            // so 0 or 1 products give true and 2 give false. Collecting the flow here also
            // recomposes the sheet when the list changes.
            PremiumScreenKt2.PurchaseOptions(
                viewModel,
                (viewModel.products.collectAsState(composer, 0).value as List<*>).size <= 1,
                onSelect,
                composer,
                0
            )

            androidx.compose.foundation.lazy.layout.w1_2.d(composer, companion.height(28.dp))

            // Closes the column node and then the box node, matching the two startReusableNode
            // calls.
            composer.endNode()

            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
