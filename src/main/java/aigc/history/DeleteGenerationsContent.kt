/*
 * Builds the body of the delete-generations confirmation dialog. It emits a column holding a
 * centred tips text, then a row with equally weighted cancel and delete buttons. Each layout node
 * follows the same emission sequence: pick a measure policy, start a reusable node, create or
 * reuse it, set the policy, locals, key hash and modifier. Child content is then emitted and the
 * node is closed with endNode. Click handlers are remembered in the composer's slots and rebuilt
 * only when the callback instance changes.
 */
package aigc.history

import actions.CallbackLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog2.DialogSpacing
import instagram.video.downloader.story.saver.ig.R
import app.core.ScreenMetrics
import strings.StringLookup
import app.theme.AppColorScheme
import app.theme.AppTypography
import widgets.TextComposables

class DeleteGenerationsContent(
	private val colors: AppColorScheme,
	private val typography: AppTypography,
	private val onCancel: () -> Unit,
	private val onDelete: () -> Unit,
) : (Composer, Int) -> Unit {

	override fun invoke(composer: Composer, changed: Int) {
		// (changed and 3) == 2 means no parameters changed, which lets the composer skip the whole
		// body and jump to the group end.
		if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
			val mHalf = ScreenMetrics.halfScreenHeightDp
			// The dialog width comes from ScreenMetrics.halfScreenHeightDp. The shape clip is
			// applied before the background, so the background is drawn inside the dialog shape.
			val dialogModifier = Modifier.width(mHalf)
				.clip(DialogSpacing.dialogShape)
				.background(colors.dialogBg, RectangleShape)

			// Column: tips text above the cancel / delete buttons
			val column = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 0)
			val compositeKeyHash = composer.compoundKeyHash
			val compositionLocalMap = composer.currentCompositionLocalMap
			val materialized = composer.materializeModifier(dialogModifier)
			val nodeFactory = ComposeUiNode.Constructor
			if (composer.applier !is Applier<*>) {
				invalidApplier()
			}
			// Each startReusableNode here must be balanced by an endNode. The last three endNode
			// calls close the delete box, the row and this column, in that order.
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			val updater = Updater<ComposeUiNode>(composer)
			updater.set(column, ComposeUiNode.SetMeasurePolicy)
			updater.set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
			// The key hash is pushed to the node only on first insert or when it differs from the
			// remembered copy, avoiding a node update on every recomposition.
			if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
				composer.updateRememberedValue(compositeKeyHash)
				composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
			}
			updater.set(materialized, ComposeUiNode.SetModifier)

			val encodedText = StringLookup.stringOf(composer, R.string.aigc_delete_generations_tips)
			// Padding is 24dp on the sides and top but only 8dp at the bottom, so the tips sit
			// close to the buttons below.
			val tipsModifier = Modifier.fillMaxWidth(1.0f).padding(24.dp, 24.dp, 24.dp, 8.dp)
			TextComposables.text(
				encodedText, tipsModifier, colors.grayText, null, 0L, null, null, 0L, null,
				TextAlign.Center, 0L, 0, false, 0, 0, null, typography.calloutRegular, composer, 0, 0, 130040
			)

			// Row holding the two buttons
			val rowModifier = Modifier.fillMaxWidth(1.0f).padding(vertical = 16.dp)
			// Example: on a 300dp-wide row, the 8dp spacing leaves 292dp, so each weight(1f)
			// button gets 146dp.
			val row = rowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.CenterVertically, composer, 6)
			val compositeKeyHash2 = composer.compoundKeyHash
			val compositionLocalMap2 = composer.currentCompositionLocalMap
			val materialized2 = composer.materializeModifier(rowModifier)
			if (composer.applier !is Applier<*>) {
				invalidApplier()
			}
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			val updater2 = Updater<ComposeUiNode>(composer)
			updater2.set(row, ComposeUiNode.SetMeasurePolicy)
			updater2.set(compositionLocalMap2, ComposeUiNode.SetResolvedCompositionLocals)
			if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
				composer.updateRememberedValue(compositeKeyHash2)
				composer.apply(compositeKeyHash2, ComposeUiNode.SetCompositeKeyHash)
			}
			updater2.set(materialized2, ComposeUiNode.SetModifier)

			// Cancel button
			val cancelBase = with(RowScopeInstance) { Modifier.weight(1f) }
			val cancelModifier = cancelBase.height(40.dp).clip(RoundedCornerShape(8.dp))
			val cancelChanged = composer.changedInstance(onCancel)
			// Remembered values are read positionally from the slot table. The order of these
			// reads, including the key hash checks, must stay the same on every recomposition or
			// the wrong slot is read.
			var cancelClick = composer.rememberedValue()
			if (cancelChanged || cancelClick === Composer.Empty) {
				// Branch 0 of ClassPathScanner just invokes the wrapped function, so a click runs
				// onCancel.
				cancelClick = ClassPathScanner(onCancel, 0)
				composer.updateRememberedValue(cancelClick)
			}
			val cancelClickable = androidx.media3.exoplayer.source.j_2.a(
				cancelModifier, null, false, cancelClick as () -> Any?, 5
			)
			val cancelBox = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
			val compositeKeyHash3 = composer.compoundKeyHash
			val compositionLocalMap3 = composer.currentCompositionLocalMap
			val materialized3 = composer.materializeModifier(cancelClickable)
			if (composer.applier !is Applier<*>) {
				invalidApplier()
			}
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			val updater3 = Updater<ComposeUiNode>(composer)
			updater3.set(cancelBox, ComposeUiNode.SetMeasurePolicy)
			updater3.set(compositionLocalMap3, ComposeUiNode.SetResolvedCompositionLocals)
			if (composer.inserting || composer.rememberedValue() != compositeKeyHash3) {
				composer.updateRememberedValue(compositeKeyHash3)
				composer.apply(compositeKeyHash3, ComposeUiNode.SetCompositeKeyHash)
			}
			updater3.set(materialized3, ComposeUiNode.SetModifier)
			val cancelText = StringLookup.stringOf(composer, R.string.cancel)
			TextComposables.text(
				cancelText, null, colors.mainText, null, 0L, null, null, 0L, null,
				null, 0L, 0, false, 0, 0, null, typography.calloutMedium, composer, 0, 0, 131066
			)
			// Closes the cancel box before the delete box opens, keeping both boxes as siblings in
			// the row.
			composer.endNode()

			// Delete button
			val deleteBase = with(RowScopeInstance) { Modifier.weight(1f) }
			val deleteModifier = deleteBase.height(40.dp).clip(RoundedCornerShape(8.dp))
			// A new onDelete instance forces a new remembered click wrapper, so the button never
			// calls a stale callback.
			val deleteChanged = composer.changedInstance(onDelete)
			var deleteClick = composer.rememberedValue()
			if (deleteChanged || deleteClick === Composer.Empty) {
				deleteClick = CallbackLambda(onDelete, 3)
				composer.updateRememberedValue(deleteClick)
			}
			val modifiers5 = androidx.media3.exoplayer.source.j_2.a(
				deleteModifier, null, false, deleteClick as () -> Any?, 5
			)
			val deleteBox = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
			val compositeKeyHash4 = composer.compoundKeyHash
			val compositionLocalMap4 = composer.currentCompositionLocalMap
			val materialized4 = composer.materializeModifier(modifiers5)
			if (composer.applier !is Applier<*>) {
				invalidApplier()
			}
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			val updater4 = Updater<ComposeUiNode>(composer)
			updater4.set(deleteBox, ComposeUiNode.SetMeasurePolicy)
			updater4.set(compositionLocalMap4, ComposeUiNode.SetResolvedCompositionLocals)
			if (composer.inserting || composer.rememberedValue() != compositeKeyHash4) {
				composer.updateRememberedValue(compositeKeyHash4)
				composer.apply(compositeKeyHash4, ComposeUiNode.SetCompositeKeyHash)
			}
			updater4.set(materialized4, ComposeUiNode.SetModifier)
			val encodedText2 = StringLookup.stringOf(composer, R.string.delete)
			// The delete label is drawn in the primary colour with the bold style, setting it
			// apart from the cancel label.
			TextComposables.text(
				encodedText2, null, colors.primary, null, 0L, null, null, 0L, null,
				null, 0L, 0, false, 0, 0, null, typography.calloutBold, composer, 0, 0, 131066
			)
			composer.endNode()
			composer.endNode()
			composer.endNode()
		} else {
			composer.skipToGroupEnd()
		}
	}
}
