/*
 * Lays out the AI generation screen body inside a scaffold: a full-size column, padded by the
 * scaffold's insets, with the tab row above the generated content. The object is the scaffold's
 * content lambda and is called with the padding, the composer and a change mask. It emits one
 * layout node by hand and places its two children between the node's start and end. The tab choice
 * flows from the shared selectedTab state into both children, while tab taps go through a
 * remembered AigcTabSelector to the view model.
 */
package aigc.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCategoryData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

class AiGenerateScaffoldContent constructor(
    val viewModel: AiGenerateViewModel,
    val contentOffset: Float,
    val onCategoryClick: (AigcCategoryData) -> Unit,
    val onTemplateShown: (AigcDisplayTemplate) -> Unit,
    val onTemplateOpen: (AigcDisplayTemplate) -> Unit,
    val onTemplateSelected: (String?, AigcDisplayTemplate, List<AigcDisplayTemplate>, TemplateSectionContext?) -> Unit,
    selectedTab: MutableState<AigcTab>
) : Function3<PaddingValues, Composer, Int, Unit> {
    val selectedTab: State<AigcTab> = selectedTab

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When the mask holds no stability bits for padding, the composer compares it: 4 marks it
        // changed, 2 unchanged. With changed = 0 and equal padding, dirty becomes 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(padding)) 4 else 2
        }
        // The body is skipped only when dirty masked by 0x13 equals 18. For dirty = 2 the masked
        // value is 2, so the body runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // Column filling the scaffold body, laid out as a layout node
            val modifier = Modifier.fillMaxSize().padding(padding)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // The node is started before its properties and children are set. The endNode call
            // below closes it after both children, so they become this column's children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written on first insertion or when it differs from the remembered
            // value, so an unchanged hash causes no node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            val selectedTab = this.selectedTab
            val tab = selectedTab.value
            val viewModel = this.viewModel
            // The tab handler is built on first composition, when the slot still holds
            // Composer.Empty, or when a different view model instance arrives. Otherwise the same
            // lambda instance is passed on across recompositions.
            val invalid = composer.changedInstance(viewModel)
            var onTabSelect: Any? = composer.rememberedValue()
            if (invalid || onTabSelect === Composer.Empty) {
                onTabSelect = AigcTabSelector(viewModel, 0)
                composer.updateRememberedValue(onTabSelect)
            }
            @Suppress("UNCHECKED_CAST")
            AiGenerateTabRow(tab, onTabSelect as (AigcTab) -> Unit, composer, 0)
            // This reads selectedTab again, the same state the tab row was given, so both children
            // see the tab of this composition.
            AiGenerateContent(
                viewModel,
                selectedTab.value,
                contentOffset,
                onCategoryClick,
                onTemplateShown,
                onTemplateOpen,
                onTemplateSelected,
                composer,
                0
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
