/*
 * Draws a dropdown menu card in Compose by emitting layout nodes directly through the Composer. A
 * rounded, shadowed column holds a header row of previous, next and home icons, then share, copy
 * link, download history, how to download and feedback items separated by dividers. Each click is
 * turned into a BrowserAction and passed to onAction, while stateProvider is read during
 * composition to choose the previous and next tints. Every startReusableNode is closed by a
 * matching endNode, so nodes nest as column, header row, history box, then badge.
 */
package app.download2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.Divider
import app.compose.ui2.Icon
import app.graphics.ColorFilter2
import app.layout.clickArea
import app.theme.AppColorScheme
import instagram.video.downloader.story.saver.ig.R

/**
 * Acts as the composable content lambda; count is the number shown in the badge beside the
 * download history item, and shareLink, which may be null, goes into both the share and copy
 * actions.
 */
class DownloadMenuContent(
    val palette: AppColorScheme,
    val shareLink: String?,
    val onAction: (BrowserAction) -> Unit,
    val stateProvider: () -> BrowserData,
    val count: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when the caller reports no parameter change; if the
        // composer then allows skipping, the whole group is skipped and the last emitted menu
        // stays as it was.
        if (!(composer.shouldExecute((changed and 3) != 2, changed and 1))) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val cornerRadius = 12.dp
        val menuModifier = androidx.compose.foundation.layout.g_2.p(modifier.padding(end = 16.dp), 220f)
        val shadowModifier = menuModifier.shadow(1.dp, RoundedCornerShape(cornerRadius))
        val pageBg = this.palette.pageBg
        val grayText = this.palette.grayText
        val mainText = this.palette.mainText
        val columnModifier = shadowModifier.background(pageBg, RoundedCornerShape(cornerRadius))

        // Menu column node
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        // The key hash, composition locals and materialized modifier are captured before the node
        // is started, since they describe the current position in the composition.
        val columnKeyHash = composer.compositeKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(columnModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        // Emitting UI nodes needs an applier; invalidApplier fails when none is set.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new ComposeUiNode is created; on recomposition the existing node
        // at this slot is reused and only updated below.
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        // The key hash is pushed to the node only when inserting or when it differs from the
        // remembered value, so unchanged recompositions skip that update.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)

        // Header row node with previous, next and home buttons
        val headerModifier = androidx.compose.foundation.layout.g_2.s(
            androidx.compose.foundation.layout.g_2.d(modifier, 52f)
                .background(this.palette.tabBg, RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)),
            2f
        )
        // The header row, history box and badge box below repeat the same node emission steps as
        // the column.
        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        val rowKeyHash = composer.compositeKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(headerModifier)
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)

        val prev = painterResource(R.drawable.ic_browser_previous, composer, 6)
        val prevBase = modifier.clickArea()
        // canPrevious comes from stateProvider on each composition; the tint two lines below reads
        // it again, giving mainText when true and grayText when false.
        val canPrevious = this.stateProvider().canPrevious
        // The click lambda is rebuilt only when onAction changed or nothing is remembered at this
        // slot yet; otherwise the remembered instance is reused, so the same lambda is passed
        // across recompositions.
        val prevChanged = composer.changed(this.onAction)
        var prevClick = composer.rememberedValue()
        if (prevChanged || prevClick == Composer.Empty) {
            prevClick = androidx.lifecycle.h_2(this.onAction, 2)
            composer.updateRememberedValue(prevClick)
        }
        val prevModifier = androidx.media3.exoplayer.source.j_2.a(prevBase, null, canPrevious, prevClick as () -> Unit, 3)
        val prevTint = if (this.stateProvider().canPrevious) mainText else grayText
        Icon(prevModifier, prev, 0f, ColorFilter2(prevTint, 5), false, composer, 0, 20)

        val prev2 = painterResource(R.drawable.ic_browser_next, composer, 6)
        val nextBase = modifier.clickArea()
        // Same pattern as the previous button, driven by canNext.
        val canNext = this.stateProvider().canNext
        val nextChanged = composer.changed(this.onAction)
        var nextClick = composer.rememberedValue()
        if (nextChanged || nextClick == Composer.Empty) {
            nextClick = PurchaseRetainLambda(this.onAction, 0)
            composer.updateRememberedValue(nextClick)
        }
        val nextModifier = androidx.media3.exoplayer.source.j_2.a(nextBase, null, canNext, nextClick as () -> Unit, 3)
        val nextTint = if (this.stateProvider().canNext) mainText else grayText
        Icon(nextModifier, prev2, 0f, ColorFilter2(nextTint, 5), false, composer, 0, 20)

        val prev3 = painterResource(R.drawable.ic_browser_home, composer, 6)
        val homeBase = modifier.clickArea()
        val homeChanged = composer.changed(this.onAction)
        var homeClick = composer.rememberedValue()
        if (homeChanged || homeClick == Composer.Empty) {
            homeClick = androidx.room.m_2(this.onAction, 3)
            composer.updateRememberedValue(homeClick)
        }
        // Unlike previous and next, the home icon gets a constant false flag and a null color
        // filter, so its drawing does not depend on stateProvider.
        Icon(
            androidx.media3.exoplayer.source.j_2.a(homeBase, null, false, homeClick as () -> Unit, 7),
            prev3, 0f, null, false, composer, 0, 28
        )
        // Closes the header row; the items that follow are children of the column again.
        composer.endNode()

        // A null shareLink is passed as is into both the share and copy actions.
        val share = this.shareLink
        ItemOverlay(
            R.string.share,
            R.drawable.ic_share_black,
            BrowserAction.ShareLink(share),
            this.onAction, composer, 54)
        Divider(null, 0f, this.palette.divider, composer, 0, 3)
        ItemOverlay(
            R.string.copy_link,
            R.drawable.ic_copy_new,
            BrowserAction.CopyLink(share),
            this.onAction, composer, 54)
        Divider(null, 0f, this.palette.divider, composer, 0, 3)

        // History item node with an optional count badge
        val historyPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val historyKeyHash = composer.compositeKeyHash
        val historyLocals = composer.currentCompositionLocalMap
        val historyMaterialized = composer.materialize(modifier)
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(historyPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(historyLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != historyKeyHash) {
            composer.updateRememberedValue(historyKeyHash)
            composer.apply(historyKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(historyMaterialized, ComposeUiNode.SetModifier)
        ItemOverlay(
            R.string.download_history,
            R.drawable.ic_history_downloads,
            BrowserAction.OpenSettings,
            this.onAction,
            composer,
            438
        )
        val badgeCount = this.count
        // The badge shows only for a positive count: for example count 3 renders the text 3, while
        // 0 or less emits nothing. Each branch opens a replaceable group with its own key so the
        // composer can tell them apart, and the single endReplaceableGroup below closes whichever
        // was opened.
        if (badgeCount > 0) {
            composer.startReplaceableGroup(1502628603)
            // The badge is inset 26dp from the start, reuses the 12dp corner radius as bottom
            // padding, is centered vertically at the start of the box and gets a pageBg backdrop.
            val badgePadding = modifier.padding(start = 26.dp, bottom = cornerRadius)
            val badgeModifier = with(BoxScopeInstance) { badgePadding.align(Alignment.CenterStart) }
                .background(this.palette.pageBg, RectangleShape)
            val badgePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val badgeKeyHash = composer.compositeKeyHash
            val badgeLocals = composer.currentCompositionLocalMap
            val badgeMaterialized = composer.materialize(badgeModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(badgePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(badgeLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                composer.updateRememberedValue(badgeKeyHash)
                composer.apply(badgeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(badgeMaterialized, ComposeUiNode.SetModifier)
            CaptionText(
                with(BoxScopeInstance) {
                    modifier.padding(start = 4.dp, bottom = 2.dp).align(Alignment.CenterStart)
                },
                badgeCount.toString(),
                composer,
                0
            )
            composer.endNode()
        } else {
            composer.startReplaceableGroup(1493866174)
        }
        composer.endReplaceableGroup()
        // Closes the history box; endNode calls must mirror the starts in reverse order or the
        // node tree would nest wrongly.
        composer.endNode()

        Divider(null, 0f, this.palette.divider, composer, 0, 3)
        ItemOverlay(
            R.string.how_to_download,
            R.drawable.ic_setting_how_download,
            BrowserAction.Refresh,
            this.onAction,
            composer,
            438
        )
        Divider(null, 0f, this.palette.divider, composer, 0, 3)
        ItemOverlay(
            R.string.feedback,
            R.drawable.ic_member_service_icon,
            BrowserAction.Retry,
            this.onAction,
            composer,
            438
        )
        // Closes the menu column started at the top of this method.
        composer.endNode()
    }
}
