/*
 * Draws the main body of the AI creation page as a composable lambda that receives the scaffold's
 * inner padding. invoke builds an outer column holding the back bar and divider, then a weighted
 * inner column with the upload title, reference image, prompt input, resolution row, a
 * change-template row, and either a loading box or the template grid. The class only reads the
 * State holders passed in, so reading their values during composition makes this content recompose
 * when they change. Edits go through callbacks that are remembered in the composer and built from
 * viewModel, onSelectTemplate and onSeeMore.
 */
package aigc.create

import app.format.f2_2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.t4_2
import androidx.compose.ui.Modifier

import app.compose.i8_2
import app.compose.yd_2

import app.anr.ClickCallback

import app.layout.k2_2
import app.layout.p1_2
import app.layout.v1_2

import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

import app.aigc.AigcTemplateType as AigcCreateType

import graphics.util.ComposeStrings

import app.theme.AppColorScheme as AppColors
import app.theme.AppTypography

import toolbar.BackTopBar

import widget.HeaderDivider

/**
 * AI 生成页主体内容（顶部栏 + 参考图 + Prompt + 分辨率 + 模板列表），按传入的内边距布局
 */
class AigcCreateContent(
    val title: String,
    val onBack: () -> Unit,
    val typography: AppTypography,
    val colors: AppColors,
    val onPromptClick: () -> Unit,
    val viewModel: AigcCreateViewModel,
    promptState: MutableState<String>,
    templateState: MutableState<String>,
    templatesState: MutableState<List<String>>,
    selectedIndexState: MutableState<Int>,
    val onSelectTemplate: MutableState<Boolean>,
    val onSeeMore: (() -> Unit)?,
    loadingState: MutableState<Boolean>,
    recommendState: MutableState<List<AigcDisplayTemplate>>,
    pageState: MutableState<Int>,
) : (androidx.compose.foundation.layout.PaddingValues, Composer, Int) -> Unit {
    /**
     * The MutableState arguments are kept only as read-only State views, so this class reads them
     * but never writes them; onSelectTemplate stays mutable because it is handed to the resolution
     * row's click action.
     */
    val promptState: State<String> = promptState
    val templateState: State<String> = templateState
    val templatesState: State<List<String>> = templatesState
    val selectedIndexState: State<Int> = selectedIndexState
    val loadingState: State<Boolean> = loadingState
    val recommendState: State<List<AigcDisplayTemplate>> = recommendState
    val pageState: State<Int> = pageState

    /**
     * Emits nested nodes in a fixed order, and each startReusableNode is closed by a matching
     * endNode in reverse order. The sequence of remembered-value reads must also stay the same
     * between recompositions, or stored slots would be read back by the wrong call.
     */
    override fun invoke(innerPadding: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller's flags do not already describe innerPadding, the composer is asked
        // whether the padding changed, and the answer is merged into flags for the skip check
        // below.
        if (flags and 6 == 0) {
            flags = flags or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // The body runs unless the padding is reported unchanged and skipping is allowed.
        // Otherwise composer.skipToGroupEnd() skips the whole group and keeps the previous output.
        if (composer.C(flags and 1, flags and 0x13 != 18)) {
            // 外层纵向布局：填满并应用内边距
            val columnModifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.g_2.c,
                innerPadding)
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
            val horizontalAlignment = androidx.compose.ui.Alignment.Start
            // The same arrangement and alignment are reused for the inner column below, so both
            // columns stack children from the top and align them to the start.
            val columnPolicy = i0.n_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnKeyHash = composer.N()
            val columnLocals = composer.currentCompositionLocalMap
            val columnNodeModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeFactory = p2.g_2.a_2.b_5
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
            }
            // On first composition (composer.inserting) a new node is created with nodeFactory; on
            // recomposition the existing node is reused, and the setters below update its policy,
            // locals and modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            // These setter references are fetched once and reused for every node emitted later:
            // the inner column, the change-template row and the loading box.
            val setMeasurePolicy = p2.g_2.a_2.f
            t4_2.a(composer, columnPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.a_2.e_4
            t4_2.a(composer, columnLocals, setLocals)
            val setKeyHash = p2.g_2.a_2.g
            // The key hash is written only when the node is new or the stored value differs, so an
            // unchanged node is not updated again on each recomposition.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                v1_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = p2.g_2.a_2.d_4
            t4_2.a(composer, columnNodeModifier, setModifier)
            // ========== 顶部栏：返回按钮 + 标题 ==========
            composer.startReplaceGroup(-1678393581)
            val backIcon = v2.c_2.a(R.mipmap.auc_ic_back_arrow, 0, composer)
            composer.endReplaceGroup()
            // Every child modifier below is built from this same base value.
            val modifier = Modifier.a_2.b
            BackTopBar.Content(k2_2.c(modifier), backIcon, title, 0.0f, onBack, composer, 0)
            HeaderDivider.Content(modifier, composer, 6)
            // ========== 参考图 + Prompt + 分辨率（可滚动，占满剩余高度） ==========
            val weight = 1.0
            if (!(weight > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) gives this column weight 1 with fill enabled, so it
            // takes all the height left over by the top bar and divider.
            val scrollModifier = f2_2.c(LayoutWeightElement(1.0f, true), f2_2.a(0, 1, composer), false, 14)
            val innerPolicy = i0.n_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val innerKeyHash = composer.N()
            val innerLocals = composer.currentCompositionLocalMap
            val innerNodeModifier = androidx.compose.ui.c_2.c(composer, scrollModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, innerPolicy, setMeasurePolicy)
            t4_2.a(composer, innerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                v1_2.a(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            t4_2.a(composer, innerNodeModifier, setModifier)
            androidx.compose.foundation.lazy.layout.w1_2.d(composer,
                androidx.compose.foundation.layout.g_2.d(modifier, 14f))
            // ====== 上方标题文字 ======
            val uploadTitle = ComposeStrings.stringResource(composer, R.string.upload_image)
            // typography and colors are copied to locals once and reused by the change-template
            // row, the see-more link and the loading indicator.
            val typography = this.typography
            val titleStyle = typography.sectionTitle
            val colors = this.colors
            val textColor = colors.textPrimary
            // This 16 inset is shared by the upload title and the change-template row, so both
            // start at the same horizontal position.
            val horizontalPadding = 16f
            yd_2.c(uploadTitle,
                androidx.compose.foundation.layout.g_2.c(androidx.compose.foundation.layout.f_2.h(modifier,
                    horizontalPadding, 0.0f, 2), 1.0f), textColor, null, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 48, 0, 131064)
            androidx.compose.foundation.lazy.layout.w1_2.d(composer,
                androidx.compose.foundation.layout.g_2.d(modifier, 10f))
            // The reference image receives promptState's current value and onPromptClick as they
            // are; this read ties recomposition to promptState.
            AigcCreateScreen.ReferenceImage(promptState.value, onPromptClick, composer, 0)
            val sectionSpacing = 12f
            androidx.compose.foundation.lazy.layout.w1_2.d(composer,
                androidx.compose.foundation.layout.g_2.d(modifier, sectionSpacing))
            // ====== Prompt 输入 ======
            val promptText = templateState.value
            val viewModel = this.viewModel
            // The updatePrompt reference is rebuilt only when a different viewModel instance
            // arrives or the slot is still empty, so PromptInput keeps the same callback object
            // across recompositions.
            val viewModelChanged = composer.changedInstance(viewModel)
            var onPromptChange = composer.rememberedValue()
            val empty = Composer.a_2.a
            if (viewModelChanged || onPromptChange === empty) {
                val reference = viewModel::updatePrompt
                composer.updateRememberedValue(reference)
                onPromptChange = reference
            }
            // changedInstance is called again rather than reusing viewModelChanged because each
            // check occupies its own slot; removing it would shift the slots read by the
            // remembered values that follow.
            val promptActionChanged = composer.changedInstance(viewModel)
            var onPromptAction = composer.rememberedValue()
            if (promptActionChanged || onPromptAction === empty) {
                onPromptAction = ViewModelAction(viewModel, 0)
                composer.updateRememberedValue(onPromptAction)
            }
            @Suppress("UNCHECKED_CAST")
            AigcCreateScreen.PromptInput(promptText, onPromptChange as (String) -> Unit,
                onPromptAction as () -> Unit, composer, 48)
            androidx.compose.foundation.lazy.layout.w1_2.d(composer,
                androidx.compose.foundation.layout.g_2.d(modifier, sectionSpacing))
            // ====== 分辨率 ======
            val resolutionLabel = ComposeStrings.stringResource(composer, R.string.resolution)
            val resolutions = templatesState.value
            // getOrNull turns an out-of-range or negative index into null, which is then formatted
            // as an empty string; for example, two entries with selectedIndexState at 2 lead to
            // formatResolution("").
            val resolution = resolutions.getOrNull(selectedIndexState.value)
            val resolutionText = AigcCreateScreen.formatResolution(resolution ?: "")
            var onResolutionClick = composer.rememberedValue()
            // Unlike the other callbacks, this one has no change check. It is built the first time
            // its slot is empty and reused after that, so it keeps the onSelectTemplate instance
            // seen at that moment.
            if (onResolutionClick === empty) {
                onResolutionClick = MutableStateAction(onSelectTemplate, 0)
                composer.updateRememberedValue(onResolutionClick)
            }
            @Suppress("UNCHECKED_CAST")
            AigcCreateScreen.OptionRow(resolutionLabel, resolutionText, onResolutionClick as () -> Unit, composer,
                384)
            // A spacing of 24 separates the resolution row from the change-template row, and it
            // also ends the inner column after the template list.
            val blockSpacing = 24f
            androidx.compose.foundation.lazy.layout.w1_2.d(composer,
                androidx.compose.foundation.layout.g_2.d(modifier, blockSpacing))
            // ====== 换模板行 ======
            val rowModifier = androidx.compose.foundation.layout.g_2.c(
                androidx.compose.foundation.layout.f_2.h(modifier, horizontalPadding, 0.0f, 2), 1.0f)
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            val rowPolicy = p1_2.a(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer, 48)
            val rowKeyHash = composer.N()
            val rowLocals = composer.currentCompositionLocalMap
            val rowNodeModifier = androidx.compose.ui.c_2.c(composer, rowModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, rowPolicy, setMeasurePolicy)
            t4_2.a(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                v1_2.a(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            t4_2.a(composer, rowNodeModifier, setModifier)
            val changeTemplate = ComposeStrings.stringResource(composer, R.string.change_template)
            val changeTemplateStyle = typography.sectionTitle
            val changeTemplateColor = colors.textPrimary
            if (!(weight > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill lets the change-template text take all row width not used by the
            // see-more link, which pushes the link to the row's end.
            yd_2.c(changeTemplate, LayoutWeightElement(1.0f, true), changeTemplateColor, null, 0L, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, changeTemplateStyle, composer, 0, 0, 131064)
            val seeMoreAction = this.onSeeMore
            // Both branches open a replace group with a distinct key and share the endReplaceGroup
            // below, so switching onSeeMore between null and non-null swaps the group's contents
            // instead of misreading slots.
            if (seeMoreAction != null) {
                composer.startReplaceGroup(-725191112)
                val seeMore = ComposeStrings.stringResource(composer, R.string.see_more)
                val linkStyle = typography.linkText
                val accent = colors.accent
                // The ClickCallback is rebuilt only when onSeeMore differs from the value recorded
                // on the previous composition.
                val actionChanged = composer.changed(seeMoreAction)
                var onSeeMoreClick = composer.rememberedValue()
                if (actionChanged || onSeeMoreClick === empty) {
                    onSeeMoreClick = ClickCallback(seeMoreAction, 1)
                    composer.updateRememberedValue(onSeeMoreClick)
                }
                @Suppress("UNCHECKED_CAST")
                yd_2.c(seeMore, androidx.media3.exoplayer.source.j_2.a(modifier, null, false,
                    onSeeMoreClick as () -> Unit, 5), accent, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, linkStyle, composer, 0, 0, 131064)
            } else {
                composer.startReplaceGroup(-736959115)
            }
            composer.endReplaceGroup()
            // Closes the change-template row node, which was opened before its text.
            composer.endNode()
            androidx.compose.foundation.lazy.layout.w1_2.d(composer,
                androidx.compose.foundation.layout.g_2.d(modifier, sectionSpacing))
            // ====== 模板列表：加载中且无数据时显示进度 ======
            val loading = loadingState.value
            val templates = this.recommendState
            // The spinner box appears only while loading with an empty list. Loading with
            // templates already present keeps the grid, and an empty list while not loading is
            // still passed to TemplateGrid.
            if (loading && templates.value.isEmpty()) {
                composer.startReplaceGroup(-1283560350)
                val boxModifier = androidx.compose.foundation.layout.g_2.d(
                    androidx.compose.foundation.layout.g_2.c(modifier, 1.0f), 120f)
                // The box is given Alignment.Center for its single child, inside a modifier of
                // height 120.
                val boxPolicy = i0.f_2.d(androidx.compose.ui.Alignment.Center, false)
                val boxKeyHash = composer.N()
                val boxLocals = composer.currentCompositionLocalMap
                val boxNodeModifier = androidx.compose.ui.c_2.c(composer, boxModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.h_2.d()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.z(nodeFactory)
                } else {
                    composer.useNode()
                }
                t4_2.a(composer, boxPolicy, setMeasurePolicy)
                t4_2.a(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    v1_2.a(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                t4_2.a(composer, boxNodeModifier, setModifier)
                i8_2.a(androidx.compose.foundation.layout.g_2.l(modifier, 28f), colors.accent, 2f, 0L, 0, 0.0f,
                    composer, 390, 56)
                // The box node is closed inside this branch, so both branches leave the node stack
                // at the same depth.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1283035396)
                val templateList = templates.value
                val page = pageState.value
                val source = viewModel.source
                // The createType value read through c4_2.b is cast to AigcCreateType; a value of
                // any other type would throw ClassCastException here.
                val eventLogType = (c4_2.b(viewModel.createType, composer, 0).value as AigcCreateType).eventLogType
                val selectChanged = composer.changedInstance(viewModel)
                var onSelect = composer.rememberedValue()
                // TemplateSelectAction is remembered per viewModel instance, so TemplateGrid
                // receives a stable (Int) -> Unit across recompositions.
                if (selectChanged || onSelect === empty) {
                    onSelect = TemplateSelectAction(viewModel)
                    composer.updateRememberedValue(onSelect)
                }
                @Suppress("UNCHECKED_CAST")
                AigcCreateScreen.TemplateGrid(templateList, page, source, eventLogType, onSelect as (Int) -> Unit,
                    composer, 0)
                composer.endReplaceGroup()
            }
            androidx.compose.foundation.lazy.layout.w1_2.d(composer,
                androidx.compose.foundation.layout.g_2.d(modifier, blockSpacing))
            // These two endNode calls close the weighted inner column first and then the outer
            // column, in the reverse of the order they were started.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
