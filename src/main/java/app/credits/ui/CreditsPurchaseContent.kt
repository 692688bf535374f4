/*
 * Renders the credits purchase screen as a Compose content lambda that receives inner padding from
 * its host. A root box holds a scrolling column and, after it, a loading overlay driven by
 * isLoading. The column stacks a header image with a toolbar and a credit summary laid over it,
 * then the pack list (or a placeholder when packs are empty or the screen is disabled), a purchase
 * button, and footer links. Each click handler is remembered in the composer's slot table and
 * rebuilt only when its captured inputs change. Each node opened with startReusableNode is closed
 * by a matching endNode in nesting order.
 */
package app.credits.ui

import app.format.f2_2
import app.format.y0_2

import app.parse.ActionRunner

import android.content.Context

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.t4_2
import androidx.compose.runtime.MutableState

import app.compose.yd_2

import drawing.TintFilters

import handlers.ContextAction
import handlers.ViewModelAction

import app.layout.g2_2
import app.layout.i1_2
import app.layout.n_2
import app.layout.p1_2
import app.layout.v1_2

import instagram.video.downloader.story.saver.ig.R

import java.text.NumberFormat

import app.download2.ActionInvoker

import modifiers.ClickModifiers

import app.purchase.ui.PremiumScreenKt2

import app.resources.Strings

import shapes.ShapeModifiers

import app.theme.AppColorScheme
import app.theme.AppTypography

import app.graphics.e1_2

/**
 * Holds everything the screen reads as fields, so an instance can be passed where a three-argument
 * content lambda (padding scope, composer, change flags) is expected. The MutableState fields are
 * read inside invoke, so writes to creditsCount, packs, selectedIndex or isLoading recompose this
 * content. packSelector is the CreditsViewModel passed to the refresh and pack-selection actions.
 */
class CreditsPurchaseContent(
	@JvmField val isEnabled: Boolean,
	@JvmField val colors: AppColorScheme,
	@JvmField val onPurchase: () -> Unit,
	@JvmField val context: Context,
	@JvmField val padding: Float,
	@JvmField val typography: AppTypography,
	@JvmField val onBack: () -> Unit,
	@JvmField val onInfoClick: () -> Unit,
	@JvmField val offsetState: MutableState<Float>,
	@JvmField val scrollState: z.l0_2.a_2<*, *>,
	@JvmField val packSelector: CreditsViewModel,
	@JvmField val numberFormat: NumberFormat,
	@JvmField val creditsCount: MutableState<Int>,
	@JvmField val packs: MutableState<List<CreditPack>>,
	@JvmField val selectedIndex: MutableState<Int>,
	@JvmField val isLoading: MutableState<Boolean>
) : Function3<i1_2, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Emits the whole tree in one pass. The order of node starts, remembered slots and group keys
     * must stay the same across recompositions, because the composer matches slots by position.
     */
    override fun invoke(
        innerPadding: i1_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val iconTint = colors.homeDefaultSkinRes
        var dirty = changed
        // Bits 6 carry change info for innerPadding. When they are 0 the caller gave none, so the
        // padding is compared here and recorded as 4 (changed) or 2 (same).
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Worked cases for the second argument: changed 0 with the same padding gives dirty 2, and
        // 2 and 0x13 is 2, not 18, so it is true. Changed 18 keeps dirty at 18, which gives false.
        if (composer.C(dirty and 1, (dirty and 0x13) != 18)) {
            val fillWidth = androidx.compose.foundation.layout.g_2.c
            val paddedModifier = androidx.compose.foundation.layout.f_2.e(fillWidth, innerPadding)
            val topStart = androidx.compose.ui.Alignment.TopStart
            val rootPolicy = i0.f_2.d(topStart, false)
            val rootKeyHash = composer.N()
            val rootLocals = composer.currentCompositionLocalMap
            val rootModifier = androidx.compose.ui.c_2.c(composer, paddedModifier)
            // The same node factory is used for every layout node below, including the purchase
            // button's copy of it.
            val nodeFactory = p2.g_2.a_2.b_5
            // Each layout node is emitted, then gets its measure policy, locals, key hash and modifier
            if (composer.applier == null) {
                // A composer without an applier cannot hold nodes, so emission stops here with a
                // NullPointerException.
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                // A new node is created through the factory only while inserting. On
                // recomposition, useNode takes the node that already exists in that position.
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = p2.g_2.a_2.f
            t4_2.a(composer, rootPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.a_2.e_4
            t4_2.a(composer, rootLocals, setLocals)
            val setKeyHash = p2.g_2.a_2.g
            // The key hash is written only on insertion or when the slot holds a different value,
            // so a reused node is not updated needlessly.
            if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                v1_2.a(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            val setModifier = p2.g_2.a_2.d_4
            t4_2.a(composer, rootModifier, setModifier)
            // The content column's modifier also starts from fillWidth. innerPadding was combined
            // only into the root's modifier, so the padding is applied once, at the root.
            val scrollModifier = f2_2.c(fillWidth, f2_2.a(0, 1, composer), false, 14)
            val vertical = androidx.compose.foundation.layout.Arrangement.Top
            val start = androidx.compose.ui.Alignment.Start
            val contentPolicy = n_2.a(vertical, start, composer, 0)
            val contentKeyHash = composer.N()
            val contentLocals = composer.currentCompositionLocalMap
            val contentModifier = androidx.compose.ui.c_2.c(composer, scrollModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, contentPolicy, setMeasurePolicy)
            t4_2.a(composer, contentLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                v1_2.a(contentKeyHash, composer, contentKeyHash, setKeyHash)
            }
            t4_2.a(composer, contentModifier, setModifier)
            // Modifier.Companion is the empty starting chain for every child modifier built below.
            val baseModifier = androidx.compose.ui.Modifier.Companion
            val topModifier = androidx.compose.foundation.layout.g_2.c(baseModifier, 1.0f)
            val topPolicy = i0.f_2.d(topStart, false)
            val topKeyHash = composer.N()
            val topLocals = composer.currentCompositionLocalMap
            val topMaterialized = androidx.compose.ui.c_2.c(composer, topModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, topPolicy, setMeasurePolicy)
            t4_2.a(composer, topLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != topKeyHash) {
                v1_2.a(topKeyHash, composer, topKeyHash, setKeyHash)
            }
            t4_2.a(composer, topMaterialized, setModifier)
            // The top image uses ContentScale.FillWidth, and the constructor's padding value goes
            // into its modifier. The overlay column is emitted after it inside the same top box,
            // so the toolbar and summary draw over the image.
            y0_2.a(
                v2.c_2.a(R.drawable.bg_credit_purchase_top, 6, composer),
                null,
                androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.g_2.c(baseModifier, 1.0f), padding),
                null,
                androidx.compose.ui.layout.ContentScale.FillWidth,
                0.0f,
                null,
                composer,
                25008,
                104
            )
            val overlayWidth = androidx.compose.foundation.layout.g_2.c(baseModifier, 1.0f)
            val overlayModifier = g2_2.a(overlayWidth, i0.f2_2.a_2.c(composer).f)
            val overlayPolicy = n_2.a(vertical, start, composer, 0)
            val overlayKeyHash = composer.N()
            val overlayLocals = composer.currentCompositionLocalMap
            val overlayMaterialized = androidx.compose.ui.c_2.c(composer, overlayModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, overlayPolicy, setMeasurePolicy)
            t4_2.a(composer, overlayLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != overlayKeyHash) {
                v1_2.a(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
            }
            t4_2.a(composer, overlayMaterialized, setModifier)
            // The toolbar box aligns its children at CenterStart, and 48 is passed into its
            // modifier chain.
            val toolbarModifier = androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.g_2.c(baseModifier, 1.0f), 48f)
            val toolbarPolicy = i0.f_2.d(androidx.compose.ui.Alignment.CenterStart, false)
            val toolbarKeyHash = composer.N()
            val toolbarLocals = composer.currentCompositionLocalMap
            val toolbarMaterialized = androidx.compose.ui.c_2.c(composer, toolbarModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, toolbarPolicy, setMeasurePolicy)
            t4_2.a(composer, toolbarLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != toolbarKeyHash) {
                v1_2.a(toolbarKeyHash, composer, toolbarKeyHash, setKeyHash)
            }
            t4_2.a(composer, toolbarMaterialized, setModifier)
            // The back icon lookup sits in its own replace group with a fixed key, so its slots
            // stay separate from the node around it.
            composer.startReplaceGroup(-1678393581)
            val backIcon = v2.c_2.a(R.mipmap.auc_ic_back_arrow, 0, composer)
            composer.endReplaceGroup()
            // The value 16 is reused as the horizontal inset for the back icon, summary row, pack
            // title, description, pack list and purchase button, and as the spacer above the
            // button.
            val horizontalPadding = 16f
            val backPadding = androidx.compose.foundation.layout.f_2.j(baseModifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14)
            val iconSize = 24f
            val backModifier = androidx.compose.foundation.layout.g_2.l(backPadding, iconSize)
            val backAction = this.onBack
            // The back click is remembered against onBack. A new ActionRunner is built on first
            // composition (when the slot holds Composer.Empty) or when onBack changes; otherwise
            // clickable receives the same instance each time.
            val backChanged = composer.changed(backAction)
            var backClick = composer.rememberedValue()
            val emptyMarker = androidx.compose.runtime.Composer.Empty
            if (backChanged || backClick === emptyMarker) {
                backClick = ActionRunner(backAction, 7)
                composer.updateRememberedValue(backClick)
            }
            // The cast holds because the slot was just filled with the ActionRunner, or already
            // held it from an earlier pass.
            y0_2.a(backIcon, null, ClickModifiers.clickable(backModifier, null, false, backClick as () -> Unit, 5), null, null, 0.0f, x1.y_2(iconTint, 5), composer, 48, 56)
            composer.endNode()
            // A fixed gap of 10 separates the toolbar from the summary row.
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, androidx.compose.foundation.layout.g_2.d(baseModifier, 10f))
            val summaryModifier = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.g_2.c(baseModifier, 1.0f), horizontalPadding, 0.0f, 2)
            // Arrangement.SpaceBetween puts the info column at the start and the header action,
            // which is emitted last in this row, at the far end.
            val summaryPolicy = p1_2.a(androidx.compose.foundation.layout.Arrangement.SpaceBetween, androidx.compose.ui.Alignment.Top, composer, 54)
            val summaryKeyHash = composer.N()
            val summaryLocals = composer.currentCompositionLocalMap
            val summaryMaterialized = androidx.compose.ui.c_2.c(composer, summaryModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, summaryPolicy, setMeasurePolicy)
            t4_2.a(composer, summaryLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != summaryKeyHash) {
                v1_2.a(summaryKeyHash, composer, summaryKeyHash, setKeyHash)
            }
            t4_2.a(composer, summaryMaterialized, setModifier)
            val sectionSpacing = 12f
            // The info column's two children, the label row and the badge row, are spaced 12
            // apart.
            val infoPolicy = n_2.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(sectionSpacing)), start, composer, 6)
            val infoKeyHash = composer.N()
            val infoLocals = composer.currentCompositionLocalMap
            val infoMaterialized = androidx.compose.ui.c_2.c(composer, baseModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, infoPolicy, setMeasurePolicy)
            t4_2.a(composer, infoLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
                v1_2.a(infoKeyHash, composer, infoKeyHash, setKeyHash)
            }
            t4_2.a(composer, infoMaterialized, setModifier)
            val labelSpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(6f))
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val labelPolicy = p1_2.a(labelSpacing, centerVertically, composer, 54)
            val labelKeyHash = composer.N()
            val labelLocals = composer.currentCompositionLocalMap
            val labelMaterialized = androidx.compose.ui.c_2.c(composer, baseModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, labelPolicy, setMeasurePolicy)
            t4_2.a(composer, labelLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != labelKeyHash) {
                v1_2.a(labelKeyHash, composer, labelKeyHash, setKeyHash)
            }
            t4_2.a(composer, labelMaterialized, setModifier)
            // The label text comes from string resources and is drawn in the title style with
            // colors.textPrimary.
            val currentCreditsLabel = Strings.resource(composer, R.string.current_credits)
            val typography = this.typography
            val titleStyle = typography.title
            yd_2.c(currentCreditsLabel, null, colors.textPrimary, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066)
            val refreshIcon = v2.c_2.a(R.drawable.ic_aigc_credit_refresh, 6, composer)
            val refreshSize = androidx.compose.foundation.layout.g_2.l(baseModifier, iconSize)
            val offset = offsetState
            // The layer block is remembered against the offsetState and scrollState holders
            // themselves, not their current values. It is rebuilt only when a different state
            // object is passed in.
            val offsetChanged = composer.changed(offset)
            val rotation = scrollState
            val layerChanged = offsetChanged or composer.changed(rotation)
            var layerBlock = composer.rememberedValue()
            if (layerChanged || layerBlock === emptyMarker) {
                // RefreshGraphicsLayer captures both state holders; the refresh icon's click is
                // then added on top of the layer modifier.
                layerBlock = RefreshGraphicsLayer(offset, rotation)
                composer.updateRememberedValue(layerBlock)
            }
            val refreshModifier = androidx.compose.ui.graphics.a_2.a(refreshSize, layerBlock as (Any?) -> Unit)
            val viewModel = this.packSelector
            // changedInstance compares the view model by identity, so the refresh action is
            // rebuilt only for a different CreditsViewModel instance.
            val viewModelChanged = composer.changedInstance(viewModel)
            var refreshClick = composer.rememberedValue()
            if (viewModelChanged || refreshClick === emptyMarker) {
                refreshClick = ViewModelAction(viewModel, 2)
                composer.updateRememberedValue(refreshClick)
            }
            y0_2.a(refreshIcon, null, ClickModifiers.clickable(refreshModifier, null, false, refreshClick as () -> Unit, 5), null, null, 0.0f, x1.y_2(iconTint, 5), composer, 48, 56)
            composer.endNode()
            val smallSpacing = 4f
            val badgeSpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(smallSpacing))
            val badgeVertical = 3f
            val badgeModifier = androidx.compose.foundation.layout.f_2.j(baseModifier, 0.0f, badgeVertical, 8f, badgeVertical, 1)
            val badgePolicy = p1_2.a(badgeSpacing, centerVertically, composer, 54)
            val badgeKeyHash = composer.N()
            val badgeLocals = composer.currentCompositionLocalMap
            val badgeMaterialized = androidx.compose.ui.c_2.c(composer, badgeModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, badgePolicy, setMeasurePolicy)
            t4_2.a(composer, badgeLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                v1_2.a(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
            }
            t4_2.a(composer, badgeMaterialized, setModifier)
            y0_2.a(v2.c_2.a(R.drawable.ic_aigc_credit_star_big, 6, composer), null, androidx.compose.foundation.layout.g_2.l(baseModifier, 28f), null, null, 0.0f, TintFilters.tint(x1.j0_2(iconTint)), composer, 432, 56)
            // Typed as Any so that NumberFormat.format(Object) is called on the boxed Int. With a
            // grouping instance for a US locale, 12345 becomes "12,345". Reading
            // creditsCount.value here subscribes this content to later credit changes.
            val creditsValue: Any = creditsCount.value
            val formattedCredits = numberFormat.format(creditsValue)
            val valueStyle = typography.headline
            yd_2.c(formattedCredits, null, colors.textPrimary, null, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, valueStyle, composer, 0, 24960, 110586)
            // These two endNode calls close the badge row and then the info column, before the
            // header action joins the summary row.
            composer.endNode()
            composer.endNode()
            CreditsComponents.headerAction(onInfoClick, composer, 0)
            composer.endNode()
            // A gap of 43 separates the summary row from the packs title.
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, androidx.compose.foundation.layout.g_2.d(baseModifier, 43f))
            val packsTitle = Strings.resource(composer, R.string.credits_packs)
            val packsTitleStyle = typography.title
            val packsTitleColor = colors.textPrimary
            yd_2.c(packsTitle, androidx.compose.foundation.layout.f_2.h(baseModifier, horizontalPadding, 0.0f, 2), packsTitleColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, packsTitleStyle, composer, 48, 0, 131064)
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, androidx.compose.foundation.layout.g_2.d(baseModifier, smallSpacing))
            val packsDescription = Strings.resource(composer, R.string.credits_packs_description)
            val descriptionStyle = typography.body
            val descriptionColor = colors.textSecondary
            yd_2.c(packsDescription, androidx.compose.foundation.layout.f_2.h(baseModifier, horizontalPadding, 0.0f, 2), descriptionColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 131064)
            // These close the overlay column and then the top box, so the pack section below
            // starts under the header image.
            composer.endNode()
            composer.endNode()
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, androidx.compose.foundation.layout.g_2.d(baseModifier, sectionSpacing))
            val packsState = this.packs
            val noPacks = packsState.value.isEmpty()
            val enabled = isEnabled
            val selection = this.selectedIndex
            // The list is shown only when there is at least one pack and isEnabled is true. An
            // empty list or a disabled screen falls through to the placeholder branch.
            if (!noPacks && enabled) {
                // The two branches use different group keys, so switching between list and
                // placeholder replaces the group instead of reusing slots that do not match.
                composer.startReplaceGroup(-190396749)
                val listModifier = androidx.compose.foundation.layout.f_2.h(baseModifier, horizontalPadding, 0.0f, 2)
                val listPolicy = n_2.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(sectionSpacing)), start, composer, 6)
                val listKeyHash = composer.N()
                val listLocals = composer.currentCompositionLocalMap
                val listMaterialized = androidx.compose.ui.c_2.c(composer, listModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.h_2.d()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.z(nodeFactory)
                } else {
                    composer.useNode()
                }
                t4_2.a(composer, listPolicy, setMeasurePolicy)
                t4_2.a(composer, listLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                    v1_2.a(listKeyHash, composer, listKeyHash, setKeyHash)
                }
                t4_2.a(composer, listMaterialized, setModifier)
                composer.startReplaceGroup(-241153662)
                // Each pack reads its own remembered slot in order, so adding or removing packs
                // shifts the slots. With selectedIndex 1 and three packs, only the second item
                // gets selected true; an index outside the list selects none.
                packsState.value.forEachIndexed { index, pack ->
                    val selected = index == selection.value
                    val selectChanged = composer.changedInstance(viewModel) or composer.changed(index)
                    var selectClick = composer.rememberedValue()
                    if (selectChanged || selectClick === emptyMarker) {
                        // SelectPackAction captures the view model and the item's index, not the
                        // pack itself. It is rebuilt when either of them changes.
                        selectClick = SelectPackAction(viewModel, index)
                        composer.updateRememberedValue(selectClick)
                    }
                    CreditsComponents.packItem(pack, selected, selectClick as () -> Unit, composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-190480573)
                PremiumScreenKt2.loadingPlaceholder(composer, 0)
                composer.endReplaceGroup()
            }
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, androidx.compose.foundation.layout.g_2.d(baseModifier, horizontalPadding))
            val packList = packsState.value
            // getOrNull returns null for an index past the end or a negative one. For example, an
            // empty list with selectedIndex 0 gives canPurchase false instead of throwing.
            val selectedPack = packList.getOrNull(selection.value)
            // All three conditions must hold. For example, enabled true with a pack whose
            // purchasable is false still gives false.
            val canPurchase: Boolean = enabled && selectedPack != null && selectedPack.purchasable
            // The modifier chain is given the 16 inset, 56, the 12 spacing value and
            // colors.textSecondary. The clickable wraps this whole chain.
            val buttonModifier = androidx.compose.foundation.a_2.b(ShapeModifiers.shaped(androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.g_2.c(baseModifier, 1.0f), horizontalPadding, 0.0f, 2), 56f), q0.f_2.b(sectionSpacing)), colors.textSecondary, e1_2.a)
            // The purchase click is rebuilt whenever canPurchase or onPurchase changes, so the
            // stored PurchaseClickAction never keeps a flag from an earlier selection.
            val canPurchaseChanged = composer.changed(canPurchase)
            val purchaseAction = this.onPurchase
            val purchaseChanged = canPurchaseChanged or composer.changed(purchaseAction)
            var purchaseClick = composer.rememberedValue()
            if (purchaseChanged || purchaseClick === emptyMarker) {
                purchaseClick = PurchaseClickAction(canPurchase, purchaseAction)
                composer.updateRememberedValue(purchaseClick)
            }
            val clickableButton = ClickModifiers.clickable(buttonModifier, null, false, purchaseClick as () -> Unit, 7)
            // The button's children are centered inside it.
            val buttonPolicy = i0.f_2.d(androidx.compose.ui.Alignment.Center, false)
            val buttonKeyHash = composer.N()
            val buttonLocals = composer.currentCompositionLocalMap
            val buttonMaterialized = androidx.compose.ui.c_2.c(composer, clickableButton)
            val buttonNodeFactory = p2.g_2.a_2.b_5
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(buttonNodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, buttonPolicy, p2.g_2.a_2.f)
            t4_2.a(composer, buttonLocals, p2.g_2.a_2.e_4)
            val buttonSetKeyHash = p2.g_2.a_2.g
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                v1_2.a(buttonKeyHash, composer, buttonKeyHash, buttonSetKeyHash)
            }
            t4_2.a(composer, buttonMaterialized, p2.g_2.a_2.d_4)
            val purchaseLabel = Strings.resource(composer, R.string.purchase)
            val buttonStyle = typography.button
            // The purchase label is drawn in the button style.
            yd_2.c(purchaseLabel, null, x1.j0_2.d, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 384, 0, 131066)
            composer.endNode()
            // Weight must be positive
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // The weighted element sits between the button and the footer. Its weight of 1.0 with
            // fill true lets it take whatever leftover height the parent column gives it.
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, LayoutWeightElement(1.0f, true))
            val context = this.context
            // Both links are remembered against the same context. Each remember block calls
            // changedInstance itself because each records its own key slot, so dropping the second
            // check would misalign every slot after it.
            val contextChanged = composer.changedInstance(context)
            var firstLink = composer.rememberedValue()
            if (contextChanged || firstLink === emptyMarker) {
                firstLink = ContextAction(context, 4)
                composer.updateRememberedValue(firstLink)
            }
            val firstLinkAction = firstLink as () -> Unit
            val contextChangedAgain = composer.changedInstance(context)
            var secondLink = composer.rememberedValue()
            if (contextChangedAgain || secondLink === emptyMarker) {
                secondLink = ActionInvoker(context, 2)
                composer.updateRememberedValue(secondLink)
            }
            // The first link is a ContextAction built with argument 4 and the second an
            // ActionInvoker built with argument 2. Both are built only on first composition or for
            // a new Context.
            CreditsComponents.footer(firstLinkAction, secondLink as () -> Unit, composer, 0)
            // A gap of 24 ends the column below the footer.
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, androidx.compose.foundation.layout.g_2.d(baseModifier, iconSize))
            // Closes the scrolling content column. The overlay that follows is the root box's
            // second child, so it draws over the column.
            composer.endNode()
            // isLoading.value is read here, so a change in loading state recomposes this content
            // and updates the overlay.
            PremiumScreenKt2.loadingOverlay(48, 0, composer, null, isLoading.value)
            composer.endNode()
        } else {
            // When the change test fails, skipToGroupEnd keeps the previously emitted tree
            // unchanged.
            composer.skipToGroupEnd()
        }
    }

}
