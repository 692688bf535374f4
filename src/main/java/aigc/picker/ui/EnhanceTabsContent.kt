/*
 * Fills the picker screen's scaffold body with a column holding a header, the tab row, and then
 * exactly one of four areas chosen from shared state. The column and each boxed area are emitted
 * as layout nodes directly through the Composer, each opened with startReusableNode and closed
 * with endNode in matching order. Tab, toggle and list callbacks are bound to the view model and
 * cached in the composition, so they are rebuilt only when the view model instance changes. The
 * grid area sits in a movable group keyed by tab and album index.
 */
package aigc.picker.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import instagram.video.downloader.story.saver.ig.R
import strings.stringResource
import app.theme.AppColorScheme
import app.theme.AppTypography

/**
 * Scaffold content of the media picker: header and tab row, followed by a loading indicator,
 * the album list, an empty hint or the media grid.
 */
class EnhanceTabsContent(
    val onBack: () -> Unit,
    val viewModel: AigcMediaPickerViewModel,
    val recentItems: MutableState<List<Any>>,
    val isSquareCell: MutableState<Boolean>,
    val selectedTab: MutableState<AigcMediaPickerViewModel.PickerTab>,
    val albumListVisible: MutableState<Boolean>,
    val previewVisible: MutableState<Boolean>,
    val previewImage: AppColorScheme,
    val albumList: MutableState<List<Any>>,
    val selectedAlbumIndex: MutableState<Int>,
    val pickerState: AppTypography
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * Callbacks come back from rememberedValue as Any?, so they are cast to function types before
     * being passed on; the casts hold because each slot is written with the matching function just
     * before.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, flags: Int) {
        var bitMask = flags
        // When bits 1 and 2 of flags (mask 6) are both clear, the caller has not said whether
        // padding changed, so it is compared here: 4 marks changed and 2 marks unchanged.
        if ((flags and 6) == 0) {
            bitMask = flags or if (composer.changed(padding)) 4 else 2
        }
        // Worked case: flags 16 with unchanged padding gives 16 or 2 = 18, and 18 and 19 = 18, so
        // the parameter test is false and the body may be skipped; flags 0 gives 2, which differs
        // from 18, so the body runs.
        if (composer.shouldExecute((bitMask and 19) != 18, bitMask and 1)) {
            val fillMaxSize = Modifier.fillMaxSize()
            // Scaffold padding applies to the whole column, so header, tabs and content all sit
            // inside it; the unpadded fillMaxSize is reused later for the inner boxes.
            val containerModifier = fillMaxSize.padding(padding)
            // Column node holding the header, the tabs and the content below them
            val colLayout = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val groupKey = composer.compoundKeyHash
            val compCtx = composer.currentCompositionLocalMap
            val mergedModifier = composer.materializeModifier(containerModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The node factory works only with a UI-node applier; any other applier ends in
            // invalidApplier.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created; afterwards the existing node at this
            // position is reused and only updated by the setters below.
            if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
            Updater<ComposeUiNode>(composer).set(colLayout, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compCtx, ComposeUiNode.SetResolvedCompositionLocals)
            // The composite key hash is pushed to the node only when inserting or when it differs
            // from the remembered one, which spares a node update on recomposition.
            if (composer.inserting || composer.rememberedValue() != groupKey) {
                composer.updateRememberedValue(groupKey)
                composer.apply(groupKey, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(mergedModifier, ComposeUiNode.SetModifier)

            SelectPhotoHeader(onBack = onBack, composer = composer, flags = 0)

            val currentTab = selectedTab.value
            val isAlbumVisible = albumListVisible.value
            val isSquare = isSquareCell.value
            // Each of the three callbacks has its own remembered slot, read in this fixed order on
            // every pass; slots are matched by position, so reordering or skipping one would hand
            // a callback to the wrong reader.
            val recentChanged = composer.changedInstance(viewModel)
            var onRecentTabClick = composer.rememberedValue()
            if (recentChanged || onRecentTabClick == Composer.Empty) {
                onRecentTabClick = viewModel::onRecentTabClick
                composer.updateRememberedValue(onRecentTabClick)
            }
            val albumChanged = composer.changedInstance(viewModel)
            var onAlbumTabClick = composer.rememberedValue()
            if (albumChanged || onAlbumTabClick == Composer.Empty) {
                onAlbumTabClick = viewModel::onAlbumTabClick
                composer.updateRememberedValue(onAlbumTabClick)
            }
            val squareChanged = composer.changedInstance(viewModel)
            var onSquareToggle = composer.rememberedValue()
            if (squareChanged || onSquareToggle == Composer.Empty) {
                onSquareToggle = viewModel::toggleSquareCellCrop
                composer.updateRememberedValue(onSquareToggle)
            }

            PickerTabs(
                currentTab,
                isAlbumVisible,
                isSquare,
                onRecentTabClick as () -> Unit,
                onAlbumTabClick as () -> Unit,
                onSquareToggle as () -> Unit,
                composer,
                0
            )

            // Branch order sets priority: the spinner whenever previewVisible is true, otherwise
            // the album list, otherwise the empty hint, otherwise the grid; for example, the album
            // tab with the list hidden and no recent items shows the hint.
            val previewIsVisible = previewVisible.value
            val previewImg = previewImage
            val centerAlignment = Alignment.Center

            if (previewIsVisible) {
                // Each branch opens a replaceable group with its own key, so switching branches
                // replaces the previous branch's nodes instead of trying to reuse them.
                composer.startReplaceableGroup(562703112)
                // Centered box with a progress indicator
                val centerLayout = maybeCachedBoxMeasurePolicy(centerAlignment, false)
                val pKey = composer.compoundKeyHash
                val pCompCtx = composer.currentCompositionLocalMap
                val pMod = composer.materializeModifier(fillMaxSize)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                Updater<ComposeUiNode>(composer).set(centerLayout, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(pCompCtx, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != pKey) {
                    composer.updateRememberedValue(pKey)
                    composer.apply(pKey, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(pMod, ComposeUiNode.SetModifier)
                // A 44 dp spinner tinted with the scheme's primary colour.
                CircularProgressIndicator(Modifier.size(44.dp), previewImg.primary, 0f, 0L, 0, 0f, composer, 6, 60)
                composer.endNode()
                composer.endReplaceableGroup()
            } else if (selectedTab.value == AigcMediaPickerViewModel.PickerTab.Album && albumListVisible.value) {
                composer.startReplaceableGroup(563233212)
                val currentAlbumList = albumList.value
                val selectedIdx = selectedAlbumIndex.value
                val pickChanged = composer.changedInstance(viewModel)
                var onItemPick = composer.rememberedValue()
                if (pickChanged || onItemPick == Composer.Empty) {
                    onItemPick = viewModel::onAlbumPickedFromList
                    composer.updateRememberedValue(onItemPick)
                }
                val dismissChanged = composer.changedInstance(viewModel)
                var onDismissList = composer.rememberedValue()
                if (dismissChanged || onDismissList == Composer.Empty) {
                    // The dismiss callback is a BrowserLauncher built around the view model with 0
                    // as its second argument, passed on as a function of Int.
                    onDismissList = BrowserLauncher(viewModel, 0)
                    composer.updateRememberedValue(onDismissList)
                }
                PickerMediaList(
                    albums = currentAlbumList,
                    selectedIndex = selectedIdx,
                    onAlbumClick = onItemPick as (Int) -> Unit,
                    onDismiss = onDismissList as (Int) -> Unit,
                    composer = composer,
                    flags = 0
                )
                composer.endReplaceableGroup()
            } else if (recentItems.value.isEmpty()) {
                composer.startReplaceableGroup(563731630)
                // Centered box with the "no photos" hint
                val centerLayout = maybeCachedBoxMeasurePolicy(centerAlignment, false)
                val emptyKey = composer.compoundKeyHash
                val emptyCtx = composer.currentCompositionLocalMap
                val emptyMod = composer.materializeModifier(fillMaxSize)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
                Updater<ComposeUiNode>(composer).set(centerLayout, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(emptyCtx, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != emptyKey) {
                    composer.updateRememberedValue(emptyKey)
                    composer.apply(emptyKey, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(emptyMod, ComposeUiNode.SetModifier)
                // The hint uses the scheme's gray text colour and the body style of pickerState.
                Text(stringResource(composer, R.string.no_photos), null, previewImg.grayText, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, pickerState.body, composer, 0, 0, 131066)
                composer.endNode()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(564289909)
                // The grid is keyed by tab and album so that each gets its own scroll state
                composer.startMovableGroup(849492079, composer.joinKey(selectedTab.value, selectedAlbumIndex.value))
                // Created inside the movable group, so a new tab and album index pair gets a fresh
                // state starting at the top instead of reusing the previous one.
                val gridState = rememberLazyGridState(composer)
                // Three fixed columns with 2 dp gaps in both directions, and 4 dp padding on
                // start, end and bottom but none on top, directly under the tabs.
                val gridCells = GridCells.Fixed(3)
                val contentPadding = PaddingValues(start = 4.dp, end = 4.dp, bottom = 4.dp)
                val hSpacing = Arrangement.spacedBy(2.dp)
                val vSpacing = Arrangement.spacedBy(2.dp)

                // Boolean or evaluates both sides, so all three changed checks run on each pass;
                // short-circuiting would leave slots unread and shift every slot after them.
                val contentChanged = composer.changed(recentItems) or composer.changed(isSquareCell) or composer.changedInstance(viewModel)
                var onItemAnalytics = composer.rememberedValue()
                if (contentChanged || onItemAnalytics == Composer.Empty) {
                    // The grid's item content is rebuilt only when a different item list state
                    // object, square cell state object or view model instance is passed in.
                    onItemAnalytics = AigcAnalytics(recentItems, viewModel, isSquareCell)
                    composer.updateRememberedValue(onItemAnalytics)
                }

                LazyVerticalGrid(
                    gridCells,
                    fillMaxSize,
                    gridState,
                    contentPadding,
                    vSpacing,
                    hSpacing,
                    null,
                    false,
                    null,
                    onItemAnalytics as LazyGridScope.() -> Unit,
                    composer,
                    1772592,
                    912
                )
                // Groups close in reverse order of opening: the movable group first, then the
                // branch's replaceable group.
                composer.endMovableGroup()
                composer.endReplaceableGroup()
            }

            // Closes the column node opened by startReusableNode above; every branch has closed
            // its own nodes before this point.
            composer.endNode()
        } else {
            // With nothing changed, the previous output of this whole group is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
