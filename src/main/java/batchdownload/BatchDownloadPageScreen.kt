/*
 * Draws the batch download screen in Jetpack Compose. The screen has a top bar, a pager of user
 * pages (each with a posts/story pager of media rows), a selection mode with drag-select and
 * select-all or filter controls, a bottom download button, an empty state and an icon that flies
 * toward the downloads button. BatchDownloadContent turns the view model's flows into State values
 * and passes them down; UI events go back as lambdas that are cached in the composer's remembered
 * slots and rebuilt only when their inputs change. BatchDownloadContent owns the shared state: a
 * page-indexed map of list states, the start and end offset states, and the animating flag. The
 * end offset is fed by the downloads icon's positioning callback, and the flying icon is drawn
 * only while animating and once both offsets are set. Every composable follows one call order:
 * compute change flags, then run or skip its body, then emit layout nodes, then register a restart
 * object that holds its original arguments.
 */
package batchdownload

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.State
import androidx.compose.runtime.t4_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.compose.e9_2
import app.compose.o7_2
import app.compose.yd_2

import app.callbacks2.v7_2

import instagram.video.downloader.story.saver.ig.R

import app.dialog.c5_2
import app.dialog.q3_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import app.hashing.hf_2

import app.permission.StoragePermissionHelper

import app.theme.AppColorScheme
import app.theme.AppColorSchemeProvider
import com.airbnb.lottie.LottieComposition
import app.batchdownload.ContentTab

// Bottom button that starts the batch download of the selected items.
fun BatchDownloadButton(count: Int, changed: Int, composer: androidx.compose.runtime.Composer, onClick: (Any?) -> Unit, selectionMode: Boolean) {
    // Draws a full-width column holding one 48-high clickable row in the primary color with a
    // single label. A remembered state that starts at null is passed both to the callback attached
    // to the row's modifier and to the click handler built from onClick, so both work on the same
    // value across recompositions. The label reads the count when it is above zero, otherwise a
    // prompt that depends on selectionMode.
    val comp = composer.x(2042213235)
    var dirty: Int
    // Each argument owns three bits of the flags, starting at bit 1 (bit 0 is separate): a shifted
    // 2 means unchanged and a shifted 4 means changed. When the caller already filled count's slot
    // ((changed and 6) != 0), that verdict is kept. Otherwise count is compared here, giving 4 if
    // it differs from last time and 2 if it does not.
    if ((changed and 6) == 0) {
        dirty = (if (comp.changed(count)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Slot order here is count, selectionMode, onClick, which is not the parameter order. A caller
    // that pre-fills changed must use slot 1 (bits 4-6) for selectionMode and slot 2 (bits 7-9)
    // for onClick. onClick is compared by instance.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changed(selectionMode)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changedInstance(onClick)) 256 else 128)
    }
    // 0x93 keeps bit 0 plus the low bit of each of the three slots, and 146 = 2 + 16 + 128 is the
    // value when all three read unchanged and bit 0 is clear. So any changed or undetermined
    // argument makes the second argument true. The else branch calls skipToGroupEnd so the
    // previous output is kept.
    if (comp.C(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = comp.Q(AppColorSchemeProvider.local) as AppColorScheme
        val modifierCompanion = androidx.compose.ui.Modifier.Companion
        val fillWidth = androidx.compose.foundation.layout.g_2.c(modifierCompanion, 1.0f)
        val spacing = 8f
        val paddedModifier = androidx.compose.foundation.layout.f_2.g(fillWidth, 16f, spacing)
        val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, comp, 0)
        val columnHash = comp.N()
        val columnLocals = comp.T()
        val columnModifier = androidx.compose.ui.c_2.c(comp, paddedModifier)
        // The node sequence repeats for every layout in this file. A node is made from the factory
        // when comp.R is set, and the existing one is reused through useNode otherwise. After
        // that, the policy, locals, hash and modifier are applied in a fixed order.
        val nodeFactory = p2.g_2.a_2.b_5
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        val setPolicy = p2.g_2.a_2.f
        t4_2.a(comp, columnPolicy, setPolicy)
        val setLocals = p2.g_2.a_2.e_4
        t4_2.a(comp, columnLocals, setLocals)
        val setHash = p2.g_2.a_2.g
        // The hash setter runs only when comp.R is set or the remembered value differs from
        // columnHash, so a node whose hash is unchanged is not written again.
        if (comp.R || comp.rememberedValue() != columnHash) {
            androidx.appcompat.widget.d_2.c(columnHash, comp, columnHash, setHash)
        }
        val setModifier = p2.g_2.a_2.d_4
        t4_2.a(comp, columnModifier, setModifier)
        // The remembered slot holds Composer.Empty only on the first pass, so this state is
        // created once and the same instance is kept for the life of this call site.
        var cachedPosition = comp.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        if (cachedPosition == emptySlot) {
            cachedPosition = c4_2.g(null)
            comp.updateRememberedValue(cachedPosition)
        }
        val positionState = cachedPosition as androidx.compose.runtime.MutableState<Any?>
        val text: String
        // Each label branch opens its own replace group under a distinct key, so switching between
        // a count label and a prompt does not mix their slots. For example, count 3 formats
        // batch_download_num with 3. Count 0 outside selection mode gives batch_download.
        if (count > 0) {
            comp.startReplaceGroup(-1538719213)
            text = cr.i_2.e(R.string.batch_download_num, arrayOf<Any>(count), comp)
            comp.Y(false)
        } else {
            comp.startReplaceGroup(-1538629375)
            text = cr.i_2.f(comp, if (selectionMode) R.string.select_to_batch_download else R.string.batch_download)
            comp.Y(false)
        }
        // spacing (8) is also the value passed to q0.f_2.b here, so changing it changes both the
        // column padding above and this clip argument.
        val buttonModifier = androidx.compose.foundation.a_2.b(fr.f_2.b(androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.g_2.c(modifierCompanion, 1.0f), 48f), q0.f_2.b(spacing)), colors.primary, androidx.compose.ui.graphics.RectangleShape)
        var cachedOnPositioned = comp.rememberedValue()
        if (cachedOnPositioned == emptySlot) {
            // Built with no change keys because positionState is the same instance on every pass,
            // so this callback never needs rebuilding.
            cachedOnPositioned = a00.h_2(positionState, 1)
            comp.updateRememberedValue(cachedOnPositioned)
        }
        val positionedModifier = androidx.compose.ui.layout.c_2.a(buttonModifier, cachedOnPositioned as (Any?) -> Unit)
        // (dirty and 0x380) == 256 means onClick's slot reads changed. The handler is then rebuilt
        // so it never holds a stale onClick; an unchanged onClick reads 128 and keeps the cached
        // handler.
        val onClickChanged = (dirty and 0x380) == 256
        var cachedOnClick = comp.rememberedValue()
        if (onClickChanged || cachedOnClick == emptySlot) {
            cachedOnClick = v7_2(1, positionState, onClick)
            comp.updateRememberedValue(cachedOnClick)
        }
        val clickableModifier = qi.f_2.a(positionedModifier, null, false, cachedOnClick as () -> Unit, 5)
        val rowPolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterVertically, comp, 54)
        val rowHash = comp.N()
        val rowLocals = comp.T()
        val rowModifier = androidx.compose.ui.c_2.c(comp, clickableModifier)
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        t4_2.a(comp, rowPolicy, setPolicy)
        t4_2.a(comp, rowLocals, setLocals)
        if (comp.R || comp.rememberedValue() != rowHash) {
            androidx.appcompat.widget.d_2.c(rowHash, comp, rowHash, setHash)
        }
        t4_2.a(comp, rowModifier, setModifier)
        yd_2.c(text, null, x1.j0_2.d, null, l00.d_2.e(16), null, e3.q_2.j, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, comp, 1597824, 0, 262058)
        comp.Y(true)
        comp.Y(true)
    } else {
        comp.skipToGroupEnd()
    }
    // The restart object receives the original arguments and the caller's changed value, not
    // dirty, so a later re-run starts its comparisons from the caller's verdicts again.
    val scope = comp.a0()
    if (scope != null) {
        scope.d = p0_2(count, changed, onClick, selectionMode)
    }
}

/**
 * Entry composable: it paints a full-size background in the theme's background color and hands
 * e9_2.a a content lambda built from the view model, the permission helper and the back callback.
 * Slot order is viewModel, storagePermissionLauncher, onBackClick.
 */
fun BatchDownloadPageScreen(viewModel: BatchDownloadViewModel, storagePermissionLauncher: StoragePermissionHelper, onBackClick: () -> Unit,
    composer: androidx.compose.runtime.Composer, changed: Int) {
    val comp = composer.x(-6033852)
    // All three slots are compared on every call, with no pre-filled verdicts kept. Example: same
    // viewModel, new launcher, same onBackClick gives 2|32|128 = 162. (162 and 0x93) = 130, which
    // is not 146, so the body runs.
    val dirty = (if (comp.changedInstance(viewModel)) 4 else 2) or changed or (if (comp.changedInstance(storagePermissionLauncher)) 32 else 16) or
        (if (comp.changedInstance(onBackClick)) 256 else 128)
    if (comp.C(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = comp.Q(AppColorSchemeProvider.local) as AppColorScheme
        e9_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.c, colors.background, androidx.compose.ui.graphics.RectangleShape), null,
            null, null, null, 0, x1.j0_2.g, 0L, null,
            l1.g_2.c(-606787373, comp, m_2(viewModel, storagePermissionLauncher, onBackClick)), comp, 806879232,
            446)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        // The restart object gets the arguments in their declared order plus the caller's changed
        // flags.
        scope.d = n_2(viewModel, storagePermissionLauncher, onBackClick, changed)
    }
}

/**
 * Plays one of two animation asset files depending on whether the color scheme is dark. It passes
 * a progress reader and the caller's modifier to sc.k_2.a.
 */
fun DownloadingLottieIcon(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
    val comp = composer.x(-772193024)
    val dirty = (if (comp.changed(modifier)) 4 else 2) or changed
    // Mask 3 covers bit 0 and modifier's unchanged bit; 2 means the modifier is unchanged and bit
    // 0 is clear.
    if (comp.C(dirty and 1, (dirty and 3) != 2)) {
        // The theme comes from a composition local, so switching between light and dark reruns
        // this and loads the other asset name.
        val assetName = if ((comp.Q(AppColorSchemeProvider.local) as AppColorScheme).isDark()) "batch_downloading_dark.json" else "batch_downloading.json"
        val compositionResult = sc.y_2.c(sc.p_2.a_2(assetName), comp, 0, 62)
        val progress = o1.o_2.a(compositionResult.value as LottieComposition?, Int.MAX_VALUE, comp, 956)
        val composition = compositionResult.value as LottieComposition?
        val progressChanged = comp.changed(progress)
        var cachedProgress = comp.rememberedValue()
        // The progress reader is rebuilt only when the progress object changes; otherwise the
        // cached reader is handed on.
        if (progressChanged || cachedProgress == androidx.compose.runtime.Composer.Empty) {
            cachedProgress = iy.r0_2(progress, 4)
            comp.updateRememberedValue(cachedProgress)
        }
        // dirty shl 6 and 0x380 moves the modifier's slot (bits 1-3) to slot 2 (bits 7-9), the
        // modifier's position in the callee. For example, a changed modifier gives 4 shl 6 = 256,
        // which the callee reads as changed.
        sc.k_2.a(composition, cachedProgress as () -> Float, modifier, null, comp, dirty shl 6 and 0x380, 0, 131064)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = c5_2(modifier, changed)
    }
}

// Top bar of the selection mode: cancel, select all (premium) or the filter menu.
fun SelectionActionBar(selectedCount: Int, allSelected: Boolean, isPremium: Boolean, filterType: MediaFilterType, onCancelClick: () -> Unit, onSelectAllClick: () -> Unit,
    onFilterSelected: (MediaFilterType) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Draws a 44-high bar with a cancel chip at the start and a select control at the end. Without
    // premium, the end holds one chip with a diamond icon that toggles between select all and
    // deselect all. With premium, it holds a label chip whose text follows filterType and
    // allSelected, plus an icon button that opens a 198-wide dropdown of filters. The dropdown's
    // open flag is a remembered state shared by the icon's click handler, the dismiss handler and
    // the menu content.
    val comp = composer.x(1364880254)
    // Slot order is selectedCount, allSelected, isPremium, filterType, onCancelClick,
    // onSelectAllClick, onFilterSelected. filterType is compared by its ordinal and the three
    // callbacks by instance.
    val dirty = changed or (if (comp.changed(allSelected)) 32 else 16) or (if (comp.changed(isPremium)) 256 else 128) or (if (comp.changed(filterType.ordinal)) 2048 else 1024) or
        (if (comp.changedInstance(onCancelClick)) 16384 else 8192) or (if (comp.changedInstance(onSelectAllClick)) 131072 else 65536) or (if (comp.changedInstance(onFilterSelected)) 1048576 else 524288)
    // 0x92491 keeps bit 0 and the unchanged bit of slots 1 to 6. 599184 = 16 + 128 + 1024 + 8192 +
    // 65536 + 524288 is the value when those six all read unchanged.
    if (comp.C(dirty and 1, (0x92491 and dirty) != 599184)) {
        val colors = comp.Q(AppColorSchemeProvider.local) as AppColorScheme
        val modifierCompanion = androidx.compose.ui.Modifier.Companion
        val barModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.g_2.c(modifierCompanion,
            1.0f), 44f), colors.background, androidx.compose.ui.graphics.RectangleShape)
        val horizontalPadding = 16f
        val paddedModifier = androidx.compose.foundation.layout.f_2.h(barModifier, horizontalPadding, 0.0f, 2)
        val spaceBetween = androidx.compose.foundation.layout.Arrangement.SpaceBetween
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val rowPolicy = i0.p1_2.a(spaceBetween, centerVertically, comp, 54)
        val rowHash = comp.N()
        val rowLocals = comp.T()
        val rowModifier = androidx.compose.ui.c_2.c(comp, paddedModifier)
        val nodeFactory = p2.g_2.a_2.b_5
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        val setPolicy = p2.g_2.a_2.f
        t4_2.a(comp, rowPolicy, setPolicy)
        val setLocals = p2.g_2.a_2.e_4
        t4_2.a(comp, rowLocals, setLocals)
        val setHash = p2.g_2.a_2.g
        if (comp.R || comp.rememberedValue() != rowHash) {
            androidx.appcompat.widget.d_2.c(rowHash, comp, rowHash, setHash)
        }
        val setModifier = p2.g_2.a_2.d_4
        t4_2.a(comp, rowModifier, setModifier)
        val cancelText = cr.i_2.f(comp, R.string.cancel)
        val fontSize = l00.d_2.e(15)
        val mediumWeight = e3.q_2.c
        val textColor = colors.textPrimary
        val black = x1.j0_2.b
        val chipColor = x1.j0_2.c(0.05f, black)
        val cornerRadius = 8f
        val cancelBackground = androidx.compose.foundation.a_2.b(modifierCompanion, chipColor, q0.f_2.b(cornerRadius))
        val chipPadding = 10f
        val cancelModifier = androidx.compose.foundation.layout.f_2.g(cancelBackground, chipPadding, cornerRadius)
        // 0xe000 isolates slot 4 (onCancelClick); 16384 means it changed, so the wrapper built by
        // o7_2 is replaced.
        val onCancelChanged = (dirty and 0xe000) == 16384
        var cachedOnCancel = comp.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        if (onCancelChanged || cachedOnCancel == emptySlot) {
            cachedOnCancel = o7_2(onCancelClick, 1)
            comp.updateRememberedValue(cachedOnCancel)
        }
        yd_2.c(cancelText, qi.f_2.a(cancelModifier, null, false, cachedOnCancel as () -> Unit, 5), textColor, null, fontSize, null, mediumWeight, 0L, null, null, 0L, 0, false,
            0, 0, null, null, comp, 1597440, 0, 262056)
        // select_all is the fallback label. Only the premium branch below reassigns it, and the
        // non-premium chip picks its text on its own.
        var labelRes = R.string.select_all
        val topStart = androidx.compose.ui.Alignment.TopStart
        // Each branch opens a replace group under its own key, so toggling premium swaps the whole
        // end-side layout instead of patching one into the other.
        if (!isPremium) {
            comp.startReplaceGroup(1305804318)
            val selectAllClip = fr.f_2.b(androidx.compose.foundation.a_2.b(modifierCompanion, x1.j0_2.c(0.05f, black),
                q0.f_2.b(cornerRadius)), q0.f_2.b(cornerRadius))
            val boxPolicy = i0.f_2.d(topStart, false)
            val boxHash = comp.N()
            val boxLocals = comp.T()
            val boxModifier = androidx.compose.ui.c_2.c(comp, selectAllClip)
            comp.startReusableNode()
            if (comp.R) {
                comp.z(nodeFactory)
            } else {
                comp.useNode()
            }
            t4_2.a(comp, boxPolicy, setPolicy)
            t4_2.a(comp, boxLocals, setLocals)
            if (comp.R || comp.rememberedValue() != boxHash) {
                androidx.appcompat.widget.d_2.c(boxHash, comp, boxHash, setHash)
            }
            t4_2.a(comp, boxModifier, setModifier)
            // 0x70000 isolates slot 5 (onSelectAllClick); 131072 means changed. The same test
            // rebuilds the handler in both branches, although each branch caches its own wrapper
            // type.
            val onSelectAllChanged = (dirty and 0x70000) == 131072
            var cachedOnSelectAll = comp.rememberedValue()
            if (onSelectAllChanged || cachedOnSelectAll == emptySlot) {
                cachedOnSelectAll = a00.h0_2(1, onSelectAllClick)
                comp.updateRememberedValue(cachedOnSelectAll)
            }
            val selectAllModifier = androidx.compose.foundation.layout.f_2.g(qi.f_2.a(modifierCompanion, null, false,
                cachedOnSelectAll as () -> Unit, 5), chipPadding, cornerRadius)
            val innerRowPolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(4f)), centerVertically, comp, 54)
            val innerRowHash = comp.N()
            val innerRowLocals = comp.T()
            val innerRowModifier = androidx.compose.ui.c_2.c(comp, selectAllModifier)
            comp.startReusableNode()
            if (comp.R) {
                comp.z(nodeFactory)
            } else {
                comp.useNode()
            }
            t4_2.a(comp, innerRowPolicy, setPolicy)
            t4_2.a(comp, innerRowLocals, setLocals)
            if (comp.R || comp.rememberedValue() != innerRowHash) {
                androidx.appcompat.widget.d_2.c(innerRowHash, comp, innerRowHash, setHash)
            }
            t4_2.a(comp, innerRowModifier, setModifier)
            a0.y0_2.a(v2.c_2.a(R.drawable.premium_ic_diamond, 6, comp),
                null, androidx.compose.foundation.layout.g_2.l(modifierCompanion, horizontalPadding), null, null, 0.0f, null, comp, 432, 120)
            // In this branch only allSelected decides the label; filterType is not consulted.
            val selectAllText = cr.i_2.f(comp,
                if (allSelected) R.string.deselect_all else R.string.select_all)
            val selectAllFontSize = l00.d_2.e(15)
            val selectAllWeight = e3.q_2.d
            yd_2.c(selectAllText, null, colors.primary, null, selectAllFontSize, null, selectAllWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 1597440,
                0, 262058)
            com.google.firebase.crashlytics.internal.model.a_2.b(comp, true, true, false)
        } else {
            comp.startReplaceGroup(1307178486)
            val innerRowPolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(cornerRadius)), centerVertically, comp, 54)
            val innerRowHash = comp.N()
            val innerRowLocals = comp.T()
            val innerRowModifier = androidx.compose.ui.c_2.c(comp, modifierCompanion)
            comp.startReusableNode()
            if (comp.R) {
                comp.z(nodeFactory)
            } else {
                comp.useNode()
            }
            t4_2.a(comp, innerRowPolicy, setPolicy)
            t4_2.a(comp, innerRowLocals, setLocals)
            if (comp.R || comp.rememberedValue() != innerRowHash) {
                androidx.appcompat.widget.d_2.c(innerRowHash, comp, innerRowHash, setHash)
            }
            t4_2.a(comp, innerRowModifier, setModifier)
            // The label follows the filter and the all-selected flag. For example, VIDEOS with
            // allSelected true gives deselect_videos, and ALL with allSelected false keeps the
            // select_all default.
            when (filterType) {
                MediaFilterType.ALL -> {
                    if (allSelected) {
                        labelRes = R.string.deselect_all
                    }
                }
                MediaFilterType.PHOTOS -> {
                    labelRes = if (allSelected) R.string.deselect_photos else R.string.select_photos
                }
                MediaFilterType.VIDEOS -> {
                    labelRes = if (allSelected) R.string.deselect_videos else R.string.select_videos
                }
            }
            val selectAllClip = fr.f_2.b(androidx.compose.foundation.a_2.b(modifierCompanion, x1.j0_2.c(0.05f, black),
                q0.f_2.b(cornerRadius)), q0.f_2.b(cornerRadius))
            // The label chip and the menu button both use 36 as their height, so the two controls
            // line up in the row.
            val chipHeight = 36f
            val selectAllHeight = androidx.compose.foundation.layout.g_2.d(selectAllClip, chipHeight)
            val onSelectAllChanged = (dirty and 0x70000) == 131072
            var cachedOnSelectAll = comp.rememberedValue()
            if (onSelectAllChanged || cachedOnSelectAll == emptySlot) {
                cachedOnSelectAll = qj.v_2(onSelectAllClick, 2)
                comp.updateRememberedValue(cachedOnSelectAll)
            }
            val selectAllModifier = androidx.compose.foundation.layout.f_2.g(qi.f_2.a(selectAllHeight, null, false,
                cachedOnSelectAll as () -> Unit, 5), chipPadding, cornerRadius)
            val labelBoxPolicy = i0.f_2.d(topStart, false)
            val labelBoxHash = comp.N()
            val labelBoxLocals = comp.T()
            val labelBoxModifier = androidx.compose.ui.c_2.c(comp, selectAllModifier)
            comp.startReusableNode()
            if (comp.R) {
                comp.z(nodeFactory)
            } else {
                comp.useNode()
            }
            t4_2.a(comp, labelBoxPolicy, setPolicy)
            t4_2.a(comp, labelBoxLocals, setLocals)
            if (comp.R || comp.rememberedValue() != labelBoxHash) {
                androidx.appcompat.widget.d_2.c(labelBoxHash, comp, labelBoxHash, setHash)
            }
            t4_2.a(comp, labelBoxModifier, setModifier)
            val labelText = cr.i_2.f(comp, labelRes)
            val labelFontSize = l00.d_2.e(15)
            val labelWeight = e3.q_2.d
            yd_2.c(labelText, null, colors.primary, null, labelFontSize, null, labelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 1597440,
                0, 262058)
            comp.Y(true)
            val menuBoxPolicy = i0.f_2.d(topStart, false)
            val menuBoxHash = comp.N()
            val menuBoxLocals = comp.T()
            val menuBoxModifier = androidx.compose.ui.c_2.c(comp, modifierCompanion)
            comp.startReusableNode()
            if (comp.R) {
                comp.z(nodeFactory)
            } else {
                comp.useNode()
            }
            t4_2.a(comp, menuBoxPolicy, setPolicy)
            t4_2.a(comp, menuBoxLocals, setLocals)
            if (comp.R || comp.rememberedValue() != menuBoxHash) {
                androidx.appcompat.widget.d_2.c(menuBoxHash, comp, menuBoxHash, setHash)
            }
            t4_2.a(comp, menuBoxModifier, setModifier)
            var cachedExpanded = comp.rememberedValue()
            if (cachedExpanded == emptySlot) {
                // The dropdown starts closed, and this state is created only once for the call
                // site.
                cachedExpanded = c4_2.g(false)
                comp.updateRememberedValue(cachedExpanded)
            }
            val expandedState = cachedExpanded as androidx.compose.runtime.MutableState<Any?>
            val menuButtonBase = androidx.compose.foundation.layout.g_2.d(fr.f_2.b(androidx.compose.foundation.a_2.b(modifierCompanion,
                x1.j0_2.c(0.05f, black), q0.f_2.b(cornerRadius)), q0.f_2.b(cornerRadius)), chipHeight)
            var cachedOnMenuClick = comp.rememberedValue()
            if (cachedOnMenuClick == emptySlot) {
                // The click handler is built only once because expandedState is the same
                // remembered instance on every pass.
                cachedOnMenuClick = q3_2(expandedState, 2)
                comp.updateRememberedValue(cachedOnMenuClick)
            }
            val menuButtonModifier = androidx.compose.foundation.layout.f_2.f(qi.f_2.a(menuButtonBase, null, false,
                cachedOnMenuClick as () -> Unit, 5), 6f)
            val iconBoxPolicy = i0.f_2.d(topStart, false)
            val iconBoxHash = comp.N()
            val iconBoxLocals = comp.T()
            val iconBoxModifier = androidx.compose.ui.c_2.c(comp, menuButtonModifier)
            comp.startReusableNode()
            if (comp.R) {
                comp.z(nodeFactory)
            } else {
                comp.useNode()
            }
            t4_2.a(comp, iconBoxPolicy, setPolicy)
            t4_2.a(comp, iconBoxLocals, setLocals)
            if (comp.R || comp.rememberedValue() != iconBoxHash) {
                androidx.appcompat.widget.d_2.c(iconBoxHash, comp, iconBoxHash, setHash)
            }
            t4_2.a(comp, iconBoxModifier, setModifier)
            val typeSelectPainter = v2.c_2.a(R.drawable.ic_batch_download_type_select,
                6, comp)
            val iconTint = colors.iconTint
            val tintFilter = x1.y_2(iconTint, 5)
            a0.y0_2.a(typeSelectPainter, null, androidx.compose.foundation.layout.g_2.l(modifierCompanion, 24f), null, null, 0.0f, tintFilter, comp, 432,
                56)
            comp.Y(true)
            val expanded = expandedState.value as Boolean
            // Menu offset packed as (x = 0, y = -4).
            val menuOffset = (0f.toRawBits().toLong() shl 32) or ((-4f).toRawBits().toLong() and 0xffffffffL)
            // menuOffset above puts x's raw float bits in the high 32 bits and y's in the low 32.
            // The low word is masked with 0xffffffff because (-4f).toRawBits() is a negative Int,
            // and its sign-extension to Long would otherwise fill the high word with ones.
            val menuWidth = androidx.compose.foundation.layout.g_2.p(modifierCompanion, 198f)
            val surfaceColor = colors.surface
            val menuCorner = 12f
            val menuModifier = androidx.compose.foundation.a_2.b(menuWidth, surfaceColor, q0.f_2.b(menuCorner))
            val menuShape = q0.f_2.b(menuCorner)
            val menuContainerColor = colors.surface
            var cachedOnDismiss = comp.rememberedValue()
            if (cachedOnDismiss == emptySlot) {
                // The dismiss handler is also created once from expandedState, so it shares the
                // open flag with the icon's click handler.
                cachedOnDismiss = bj.c_2(expandedState, 2)
                comp.updateRememberedValue(cachedOnDismiss)
            }
            // The menu content receives filterType, onFilterSelected, colors and expandedState, so
            // menu entries can report the chosen filter and reach the same open flag.
            b1.h_2.a(expanded, cachedOnDismiss as () -> Unit, menuModifier, menuOffset, null, null, menuShape, menuContainerColor, 0.0f, 0.0f,
                l1.g_2.c(1104463984, comp, h_2(filterType, onFilterSelected, colors, expandedState)), comp, 3120)
            com.google.firebase.crashlytics.internal.model.a_2.b(comp, true, true, false)
        }
        comp.Y(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = i_2(selectedCount, allSelected, isPremium, filterType, onCancelClick, onSelectAllClick, onFilterSelected, changed)
    }
}

/**
 * One tab label: a clickable column showing text, bolder and in the primary text color when
 * selected. Under a selected label it adds a 4-high spacer and a 24 by 5 bar in the primary color.
 * Slot order is text, selected, onClick, modifier, which is not the parameter order.
 */
fun TabItem(changed: Int, composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier, text: String, onClick: () -> Unit,
    selected: Boolean) {
    val comp = composer.x(1383046871)
    val dirty = changed or (if (comp.changed(text)) 4 else 2) or (if (comp.changed(selected)) 32 else 16) or (if (comp.changedInstance(onClick)) 256 else 128) or (if (comp.changed(modifier)) 2048 else 1024)
    // 0x493 keeps bit 0 and the unchanged bits of four slots; 1170 = 2 + 16 + 128 + 1024 means all
    // four are unchanged.
    if (comp.C(dirty and 1, (dirty and 0x493) != 1170)) {
        val colors = comp.Q(AppColorSchemeProvider.local) as AppColorScheme
        // (dirty and 0x380) == 256 flags a new onClick instance, which replaces the cached click
        // wrapper.
        val onClickChanged = (dirty and 0x380) == 256
        var cachedOnClick = comp.rememberedValue()
        if (onClickChanged || cachedOnClick == androidx.compose.runtime.Composer.Empty) {
            cachedOnClick = oy.n_2(1, onClick)
            comp.updateRememberedValue(cachedOnClick)
        }
        val clickableModifier = qi.f_2.a(modifier, null, false, cachedOnClick as () -> Unit, 5)
        val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
        val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, centerHorizontally, comp, 48)
        val columnHash = comp.N()
        val columnLocals = comp.T()
        val columnModifier = androidx.compose.ui.c_2.c(comp, clickableModifier)
        val nodeFactory = p2.g_2.a_2.b_5
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        t4_2.a(comp, columnPolicy, p2.g_2.a_2.f)
        t4_2.a(comp, columnLocals, p2.g_2.a_2.e_4)
        val setHash = p2.g_2.a_2.g
        if (comp.R || comp.rememberedValue() != columnHash) {
            androidx.appcompat.widget.d_2.c(columnHash, comp, columnHash, setHash)
        }
        t4_2.a(comp, columnModifier, p2.g_2.a_2.d_4)
        val fontSize = l00.d_2.e(16)
        val weight = if (selected) e3.q_2.f else e3.q_2.d
        val textColor = if (selected) colors.textPrimary else colors.textSecondary
        val spacing = 4f
        val modifierCompanion = androidx.compose.ui.Modifier.Companion
        yd_2.c(text, androidx.compose.foundation.layout.f_2.h(modifierCompanion, 0.0f, spacing, 1), textColor, null, fontSize, null, weight, 0L, null,
            l3.h_2(3), 0L, 0, false, 0, 0, null, null, comp, dirty and 0xe or 0x6030, 0, 261032)
        // The unselected branch opens an empty replace group under a different key, so the
        // indicator's slots are dropped cleanly when selection moves away.
        if (selected) {
            comp.startReplaceGroup(199198980)
            androidx.compose.foundation.lazy.layout.w1_2.d(comp, androidx.compose.foundation.layout.g_2.d(modifierCompanion, spacing))
            i0.f_2.a(androidx.compose.foundation.a_2.b(fr.f_2.b(androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.g_2.p(modifierCompanion,
                24f), 5f), q0.f_2.b(10f)), colors.primary, androidx.compose.ui.graphics.RectangleShape), comp, 0)
        } else {
            comp.startReplaceGroup(148070773)
        }
        comp.Y(false)
        comp.Y(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = oy.o_2(changed, modifier, text, onClick, selected)
    }
}

/**
 * Draws a full-width row spaced evenly with a posts tab and a story tab. The tab whose value
 * equals contentTab is highlighted, and each click handler is built from onTabSelected.
 */
fun ContentTabRow(contentTab: ContentTab, onTabSelected: (ContentTab) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val comp = composer.x(1827984462)
    val dirty = (if (comp.changed(contentTab.ordinal)) 4 else 2) or changed or (if (comp.changedInstance(onTabSelected)) 32 else 16)
    // 0x13 covers bit 0 and the unchanged bits of contentTab (by ordinal) and onTabSelected; 18 =
    // 2 + 16.
    if (comp.C(dirty and 1, (dirty and 0x13) != 18)) {
        comp.Q(AppColorSchemeProvider.local)
        val modifierCompanion = androidx.compose.ui.Modifier.Companion
        val rowBaseModifier = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.g_2.c(modifierCompanion,
            1.0f), 0.0f, 8f, 1)
        val rowPolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.SpaceEvenly, androidx.compose.ui.Alignment.Top, comp, 6)
        val rowHash = comp.N()
        val rowLocals = comp.T()
        val rowModifier = androidx.compose.ui.c_2.c(comp, rowBaseModifier)
        val nodeFactory = p2.g_2.a_2.b_5
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        t4_2.a(comp, rowPolicy, p2.g_2.a_2.f)
        t4_2.a(comp, rowLocals, p2.g_2.a_2.e_4)
        val setHash = p2.g_2.a_2.g
        if (comp.R || comp.rememberedValue() != rowHash) {
            androidx.appcompat.widget.d_2.c(rowHash, comp, rowHash, setHash)
        }
        t4_2.a(comp, rowModifier, p2.g_2.a_2.d_4)
        val postsText = cr.i_2.f(comp, R.string.posts)
        val postsSelected = contentTab == ContentTab.POSTS
        val callbackBits = dirty and 0x70
        // (dirty and 0x70) == 32 means onTabSelected changed. Both tab handlers use this one test,
        // so a new callback rebuilds both.
        val postsCallbackChanged = callbackBits == 32
        var cachedOnPosts = comp.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        if (postsCallbackChanged || cachedOnPosts == emptySlot) {
            cachedOnPosts = gz.e_2(onTabSelected, 4)
            comp.updateRememberedValue(cachedOnPosts)
        }
        val onPostsClick = cachedOnPosts as () -> Unit
        // Passing 0 as changed leaves every TabItem slot undetermined, so TabItem compares each
        // argument itself.
        TabItem(0, comp, i0.s1_2.a(modifierCompanion), postsText, onPostsClick, postsSelected)
        val storyText = cr.i_2.f(comp, R.string.story)
        val storySelected = contentTab == ContentTab.STORY
        val storyCallbackChanged = callbackBits == 32
        var cachedOnStory = comp.rememberedValue()
        if (storyCallbackChanged || cachedOnStory == emptySlot) {
            cachedOnStory = ei.i0_2(onTabSelected, 5)
            comp.updateRememberedValue(cachedOnStory)
        }
        val onStoryClick = cachedOnStory as () -> Unit
        TabItem(0, comp, i0.s1_2.a(modifierCompanion), storyText, onStoryClick, storySelected)
        comp.Y(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = a0_2(contentTab, onTabSelected, changed)
    }
}

// Icon flying from the start offset to the end offset while progress goes from 0 to 1.
fun DownloadAnimationIcon(start: Long, end: Long, progress: Float, onFinished: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Draws a 24-size icon inside a full-size box, placed by an offset lambda and faded by alpha.
    // Both are derived from two packed positions and progress. When progress reaches 1, onFinished
    // runs after a short pause, and the caller uses that to end the animation.
    val comp = composer.x(734309730)
    // Slot order is start, end, progress, onFinished. onFinished is never compared here, so its
    // slot comes only from the caller's changed flags.
    val dirty = changed or (if (comp.v(start)) 4 else 2) or (if (comp.v(end)) 32 else 16) or (if (comp.changed(progress)) 256 else 128)
    // Slot 3's bit 10 comes only from the caller. BatchDownloadContent passes 3072, which sets
    // bits 10 and 11, so that slot supplies the 1024 inside 1170 and only start, end and progress
    // decide.
    if (comp.C(dirty and 1, (dirty and 0x493) != 1170)) {
        val density = comp.Q(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        val progressKey: Float = progress
        val progressChanged = (dirty and 0x380) == 256
        var cachedEffect = comp.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        // The finish block captures this pass's progress. It is rebuilt when progress's slot reads
        // changed (256 under 0x380) and is passed along with progress as its key.
        if (progressChanged || cachedEffect == emptySlot) {
            val finishEffect: suspend CoroutineScope.() -> Unit = {
                if (progress >= 1.0f) {
                    // The 50 ms delay lets the frame at full progress, where alpha is already 0,
                    // be shown before the caller is told.
                    delay(50L)
                    onFinished()
                }
            }
            cachedEffect = finishEffect
            comp.updateRememberedValue(cachedEffect)
        }
        androidx.compose.runtime.v0_2.d(comp, progressKey, cachedEffect as suspend CoroutineScope.() -> Unit)
        // Each packed Long holds x's float bits in the high 32 bits and y's in the low 32.
        // Position is start plus (end minus start) times progress. Example: start (100, 800), end
        // (300, 40) and progress 0.5 give x 200 and y 420.
        val startXBits = (start shr 32).toInt()
        val startX = Float.fromBits(startXBits)
        val x = (Float.fromBits((end shr 32).toInt()) - Float.fromBits(startXBits)) * progress + startX
        val startYBits = (start and 0xffffffffL).toInt()
        val startY = Float.fromBits(startYBits)
        val y = (Float.fromBits((end and 0xffffffffL).toInt()) - Float.fromBits(startYBits)) * progress + startY
        // Fade in during the first 10% and fade out during the last 10%.
        val alpha = if (progress < 0.1f) progress / 0.1f else if (progress > 0.9f) (1.0f - progress) / 0.1f else 1.0f
        val iconSize = 24f
        val iconSizePx = density.J1(iconSize)
        val fill = androidx.compose.foundation.layout.g_2.c
        val boxPolicy = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val boxHash = comp.N()
        val boxLocals = comp.T()
        val boxModifier = androidx.compose.ui.c_2.c(comp, fill)
        val nodeFactory = p2.g_2.a_2.b_5
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        t4_2.a(comp, boxPolicy, p2.g_2.a_2.f)
        t4_2.a(comp, boxLocals, p2.g_2.a_2.e_4)
        val setHash = p2.g_2.a_2.g
        if (comp.R || comp.rememberedValue() != boxHash) {
            androidx.appcompat.widget.d_2.c(boxHash, comp, boxHash, setHash)
        }
        t4_2.a(comp, boxModifier, p2.g_2.a_2.d_4)
        val painter = v2.c_2.a(R.drawable.ic_batch_download_translation, 6,
            comp)
        val sizeModifier = androidx.compose.foundation.layout.g_2.l(androidx.compose.ui.Modifier.Companion, iconSize)
        // The offset lambda is rebuilt when x, y or iconSizePx changes, so the icon follows each
        // new progress value.
        val offsetChanged = comp.changed(x) or comp.changed(iconSizePx) or comp.changed(y)
        var cachedOffset = comp.rememberedValue()
        if (offsetChanged || cachedOffset == emptySlot) {
            cachedOffset = t_2(x, iconSizePx, y)
            comp.updateRememberedValue(cachedOffset)
        }
        a0.y0_2.a(painter, null, p10.b_2.a(androidx.compose.foundation.layout.e_2.a(sizeModifier, cachedOffset as (androidx.compose.ui.unit.Density) -> Any), alpha), null, null,
            0.0f, null, comp, 48, 120)
        comp.Y(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = u_2(start, end, progress, onFinished, changed)
    }
}

// One grid row of three media cells; empty slots are filled with spacers.
fun MediaRow(items: List<MediaItem>, selectedIds: Set<String>, selectionMode: Boolean, onItemClick: (String) -> Unit,
    composer: androidx.compose.runtime.Composer, changed: Int) {
    // Lays out exactly three equal-width cells in a row with a 1.5 gap between them, followed by a
    // 1.5-high spacer that separates this row from the next. Items past index 2 are never read, so
    // callers must chunk their lists by three. Slot order is items, selectedIds, selectionMode,
    // onItemClick.
    val comp = composer.x(1303413666)
    val dirty = changed or (if (comp.changedInstance(items)) 4 else 2) or (if (comp.changedInstance(selectedIds)) 32 else 16) or (if (comp.changed(selectionMode)) 256 else 128) or (if (comp.changedInstance(onItemClick)) 2048 else 1024)
    if (comp.C(dirty and 1, (dirty and 0x493) != 1170)) {
        val modifierCompanion = androidx.compose.ui.Modifier.Companion
        val rowBaseModifier = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.g_2.c(modifierCompanion,
            1.0f), 0f, 0.0f, 2)
        val gap = 1.5f
        val rowPolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(gap)), androidx.compose.ui.Alignment.Top, comp, 6)
        val rowHash = comp.N()
        val rowLocals = comp.T()
        val rowModifier = androidx.compose.ui.c_2.c(comp, rowBaseModifier)
        val nodeFactory = p2.g_2.a_2.b_5
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        t4_2.a(comp, rowPolicy, p2.g_2.a_2.f)
        t4_2.a(comp, rowLocals, p2.g_2.a_2.e_4)
        val setHash = p2.g_2.a_2.g
        if (comp.R || comp.rememberedValue() != rowHash) {
            androidx.appcompat.widget.d_2.c(rowHash, comp, rowHash, setHash)
        }
        t4_2.a(comp, rowModifier, p2.g_2.a_2.d_4)
        comp.startReplaceGroup(-1831633226)
        // The loop always runs three times. For example, with items.size 2, columns 0 and 1 hold
        // items and column 2 gets the weighted spacer, so both cells keep one third of the width
        // each.
        for (column in 0 until 3) {
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill true for each cell splits the row's width evenly between the
            // three cells.
            val element = LayoutWeightElement(1.0f, true)
            val cellPolicy = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val cellHash = comp.N()
            val cellLocals = comp.T()
            val cellModifier = androidx.compose.ui.c_2.c(comp, element)
            val cellFactory = p2.g_2.a_2.b_5
            comp.startReusableNode()
            if (comp.R) {
                comp.z(cellFactory)
            } else {
                comp.useNode()
            }
            t4_2.a(comp, cellPolicy, p2.g_2.a_2.f)
            t4_2.a(comp, cellLocals, p2.g_2.a_2.e_4)
            val cellSetHash = p2.g_2.a_2.g
            if (comp.R || comp.rememberedValue() != cellHash) {
                androidx.appcompat.widget.d_2.c(cellHash, comp, cellHash, cellSetHash)
            }
            t4_2.a(comp, cellModifier, p2.g_2.a_2.d_4)
            if (column < items.size) {
                comp.startReplaceGroup(1064460509)
                val item = items[column]
                // Selection is found by id, so an item counts as selected whenever its id is in
                // selectedIds, even if the item object itself is new.
                val selected = selectedIds.contains(item.id)
                val selectionBits = dirty and 0x380
                // The click wrapper is rebuilt if selectionMode's slot reads changed (256), the
                // item instance differs, or onItemClick's slot reads changed (2048 under 0x1c00).
                val clickChanged = (selectionBits == 256) or comp.changedInstance(item) or ((dirty and 0x1c00) == 2048)
                var cachedOnClick = comp.rememberedValue()
                if (clickChanged || cachedOnClick == androidx.compose.runtime.Composer.Empty) {
                    cachedOnClick = x_2(selectionMode, item, onItemClick)
                    comp.updateRememberedValue(cachedOnClick)
                }
                // selectionBits keeps selectionMode's verdict in slot 2, which is also where
                // selectionMode sits among MediaGridItem's arguments; it is passed as
                // MediaGridItem's changed flags.
                MediaGridItem(item, selected, selectionMode, cachedOnClick as () -> Unit, comp, selectionBits)
                comp.Y(false)
            } else {
                comp.startReplaceGroup(1065008155)
                androidx.compose.foundation.lazy.layout.w1_2.d(comp,
                    androidx.compose.foundation.layout.a_2.a(modifierCompanion, 1.0f))
                comp.Y(false)
            }
            comp.Y(true)
        }
        comp.Y(false)
        comp.Y(true)
        // This spacer sits after the row's node is finished, so it adds vertical space beneath the
        // row rather than another cell.
        androidx.compose.foundation.lazy.layout.w1_2.d(comp, androidx.compose.foundation.layout.g_2.d(modifierCompanion, gap))
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = c0_2(items, selectedIds, selectionMode, onItemClick, changed)
    }
}

/**
 * Builds the whole screen body. Eight view-model flows become State values, and the outer pager's
 * state is created from the clamped current page. Two keyed effects keep the pager and the tab in
 * line with the view model, and a page-indexed map keeps one list state per page. Inside a
 * full-size box it stacks the top bar and then either the empty view or the animated header, the
 * tab row and the pager. Over that it draws the flying icon while a download animation runs and
 * both positions are known.
 */
fun BatchDownloadContent(modifier: androidx.compose.ui.Modifier, viewModel: BatchDownloadViewModel, storagePermissionLauncher: StoragePermissionHelper, onBackClick: () -> Unit,
    composer: androidx.compose.runtime.Composer, changed: Int) {
    val comp = composer.x(1125287924)
    val dirty = changed or (if (comp.changed(modifier)) 4 else 2) or (if (comp.changedInstance(viewModel)) 32 else 16) or (if (comp.changedInstance(storagePermissionLauncher)) 256 else 128) or (if (comp.changedInstance(onBackClick)) 2048 else 1024)
    if (comp.C(dirty and 1, (dirty and 0x493) != 1170)) {
        val context = comp.Q(AndroidCompositionLocals_androidKt.b_5) as Context
        val density = comp.Q(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        val colors = comp.Q(AppColorSchemeProvider.local) as AppColorScheme
        // Each flow is turned into a State by n6.b_2.c, and the values below are read by casting
        // value to the expected type.
        val pagesState = n6.b_2.c(viewModel.pages, null, comp, 0, 7)
        val currentPageState = n6.b_2.c(viewModel.currentPage, null, comp, 0, 7)
        val contentTabState = n6.b_2.c(viewModel.contentTab, null, comp, 0, 7)
        val mediaItemsState = n6.b_2.c(viewModel.mediaItems, null, comp, 0, 7)
        val selectedIdsState = n6.b_2.c(viewModel.selectedIds, null, comp, 0, 7)
        val selectionModeState = n6.b_2.c(viewModel.selectionMode, null, comp, 0, 7)
        val downloadingCountState: State<Any?> = n6.b_2.c(viewModel.downloadingCount, null, comp, 0, 7)
        val hasNewDownloadState: State<Any?> = n6.b_2.c(viewModel.hasNewDownload, null, comp, 0, 7)
        // The start page is clamped into the page range. For example, currentPage 5 with 3 pages
        // gives 2. With no pages, lastIndex is -1 and the guard uses 0..0, because coerceIn throws
        // when the maximum is below the minimum.
        val currentPage = (currentPageState.value as Number).toInt()
        val lastIndex = (pagesState.value as List<*>).size - 1
        val initialPage = currentPage.coerceIn(0, if (lastIndex < 0) 0 else lastIndex)
        val pagesChanged = comp.changed(pagesState)
        var cachedPageCount = comp.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        // The page-count reader is rebuilt when the pages State changes.
        if (pagesChanged || cachedPageCount == emptySlot) {
            cachedPageCount = v00.b_2(pagesState, 1)
            comp.updateRememberedValue(cachedPageCount)
        }
        val pagerState = n0.i1_2.b(initialPage, cachedPageCount as () -> Int, comp, 0, 2)
        val currentPageKey: Int = (currentPageState.value as Number).toInt()
        val pageCountKey: Int = (pagesState.value as List<*>).size
        val syncChanged = comp.changed(pagerState) or comp.changed(currentPageState) or comp.changed(pagesState) or comp.changedInstance(viewModel)
        var cachedSync = comp.rememberedValue()
        if (syncChanged || cachedSync == emptySlot) {
            // The sync block receives pagerState, the view model and the page states. Its keys
            // include the current page and the page count, so it is restarted when either changes.
            cachedSync = `BatchDownloadPageScreenKt$b`(pagerState, viewModel, currentPageState, pagesState, null)
            comp.updateRememberedValue(cachedSync)
        }
        androidx.compose.runtime.v0_2.e(pagerState, currentPageKey, pageCountKey, cachedSync as suspend CoroutineScope.() -> Unit, comp)
        val cachedScope = comp.rememberedValue()
        // The coroutine scope is reused from the slot when present and otherwise built from
        // comp.B(). Scroll-to-top and the pager header use it.
        val coroutineScope = (if (cachedScope == emptySlot) com.google.android.gms.internal.ads.j_2.b(comp.B(), comp) else cachedScope) as CoroutineScope
        var cachedListStates = comp.rememberedValue()
        if (cachedListStates == emptySlot) {
            // A plain LinkedHashMap from page index to list state, kept for the life of this call
            // site. It is not snapshot state, so writing to it never triggers recomposition.
            cachedListStates = LinkedHashMap<Int, androidx.compose.foundation.lazy.LazyListState>()
            comp.updateRememberedValue(cachedListStates)
        }
        val listStates = cachedListStates as MutableMap<Int, androidx.compose.foundation.lazy.LazyListState>
        val listState: androidx.compose.foundation.lazy.LazyListState
        // The current page's list state is taken from the map, or created and stored under that
        // index on first use. Later passes and page switches back therefore return the same scroll
        // position.
        if (listStates.containsKey((currentPageState.value as Number).toInt())) {
            comp.startReplaceGroup(1234639355)
            comp.Y(false)
            val stored = listStates[(currentPageState.value as Number).toInt()]
            listState = stored!!
        } else {
            comp.startReplaceGroup(1234697635)
            listState = k0.t0_2.a(comp)
            listStates[(currentPageState.value as Number).toInt()] = listState
            comp.Y(false)
        }
        var cachedShowList = comp.rememberedValue()
        if (cachedShowList == emptySlot) {
            // showList starts true. It drives the header's animated visibility and is handed to
            // the tab effect, which can change it as the list scrolls.
            cachedShowList = c4_2.g(true)
            comp.updateRememberedValue(cachedShowList)
        }
        val showListState = cachedShowList as androidx.compose.runtime.MutableState<Any?>
        var cachedAnimating = comp.rememberedValue()
        if (cachedAnimating == emptySlot) {
            cachedAnimating = c4_2.g(false)
            comp.updateRememberedValue(cachedAnimating)
        }
        // The next three states hold the download animation: the animating flag and the start and
        // end positions, all nullable and initially null or false.
        val animatingState = cachedAnimating as androidx.compose.runtime.MutableState<Any?>
        var cachedStartOffset = comp.rememberedValue()
        if (cachedStartOffset == emptySlot) {
            cachedStartOffset = c4_2.g(null)
            comp.updateRememberedValue(cachedStartOffset)
        }
        val startOffsetState = cachedStartOffset as androidx.compose.runtime.MutableState<Any?>
        var cachedEndOffset = comp.rememberedValue()
        if (cachedEndOffset == emptySlot) {
            cachedEndOffset = c4_2.g(null)
            comp.updateRememberedValue(cachedEndOffset)
        }
        val endOffsetState = cachedEndOffset as androidx.compose.runtime.MutableState<Any?>
        // The animated value targets 1 while animatingState is true and 0 otherwise. When the
        // finish handler clears the flag, the value heads back to 0 and the overlay condition
        // below turns false.
        val animationProgressState = z.g_2.b(if (animatingState.value as Boolean) 1.0f else 0.0f, z.m_2.d(600, 6, null),
            "download_animation", null, comp, 3120, 20)
        val scrollThresholdPx = density.J1(10f)
        var cachedTabListStates = comp.rememberedValue()
        if (cachedTabListStates == emptySlot) {
            cachedTabListStates = LinkedHashMap<Any?, Any?>()
            comp.updateRememberedValue(cachedTabListStates)
        }
        val tabListStates = cachedTabListStates as MutableMap<Any?, Any?>
        val pageKey: Int = (currentPageState.value as Number).toInt()
        val tabKey = contentTabState.value as ContentTab
        // The tab effect is rebuilt when the tab, the map, the page, the list state, the media
        // items or the threshold changes. It is keyed on the list state, the page and the tab.
        val tabEffectChanged = comp.changed(contentTabState) or comp.changedInstance(tabListStates) or comp.changed(currentPageState) or comp.changed(listState) or comp.changed(mediaItemsState) or comp.changed(scrollThresholdPx)
        var cachedTabEffect = comp.rememberedValue()
        if (tabEffectChanged || cachedTabEffect == emptySlot) {
            cachedTabEffect = `BatchDownloadPageScreenKt$c`(tabListStates, contentTabState, showListState, currentPageState, listState, mediaItemsState, scrollThresholdPx, null)
            comp.updateRememberedValue(cachedTabEffect)
        }
        androidx.compose.runtime.v0_2.e(listState, pageKey, tabKey, cachedTabEffect as suspend CoroutineScope.() -> Unit, comp)
        val screenWidthDp = (comp.Q(AndroidCompositionLocals_androidKt.a_5) as Configuration).screenWidthDp
        val currentTab = contentTabState.value as ContentTab
        val listStateChanged = comp.changed(listState)
        val derivedChanged = comp.changed(currentTab.ordinal) or listStateChanged
        var cachedScrollTopVisible = comp.rememberedValue()
        // The scroll-to-top visibility holder is rebuilt only when the tab ordinal or the list
        // state changes. Between rebuilds, reading it follows the values it captured.
        if (derivedChanged || cachedScrollTopVisible == emptySlot) {
            cachedScrollTopVisible = c4_2.e(p_2(screenWidthDp, listState, density, contentTabState))
            comp.updateRememberedValue(cachedScrollTopVisible)
        }
        val scrollTopVisibleState = cachedScrollTopVisible as State<Any?>
        val fill = androidx.compose.foundation.layout.g_2.c
        val rootModifier = modifier.m0(fill)
        val boxPolicy = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val boxHash = comp.N()
        val boxLocals = comp.T()
        val boxModifier = androidx.compose.ui.c_2.c(comp, rootModifier)
        val nodeFactory = p2.g_2.a_2.b_5
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        val setPolicy = p2.g_2.a_2.f
        t4_2.a(comp, boxPolicy, setPolicy)
        val setLocals = p2.g_2.a_2.e_4
        t4_2.a(comp, boxLocals, setLocals)
        val setHash = p2.g_2.a_2.g
        if (comp.R || comp.rememberedValue() != boxHash) {
            androidx.appcompat.widget.d_2.c(boxHash, comp, boxHash, setHash)
        }
        val setModifier = p2.g_2.a_2.d_4
        t4_2.a(comp, boxModifier, setModifier)
        val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, comp, 0)
        val columnHash = comp.N()
        val columnLocals = comp.T()
        val columnModifier = androidx.compose.ui.c_2.c(comp, fill)
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        t4_2.a(comp, columnPolicy, setPolicy)
        t4_2.a(comp, columnLocals, setLocals)
        if (comp.R || comp.rememberedValue() != columnHash) {
            androidx.appcompat.widget.d_2.c(columnHash, comp, columnHash, setHash)
        }
        t4_2.a(comp, columnModifier, setModifier)
        val scrollTopChanged = comp.changedInstance(coroutineScope) or comp.changed(listState)
        var cachedScrollTop = comp.rememberedValue()
        if (scrollTopChanged || cachedScrollTop == emptySlot) {
            // The scroll-to-top handler keeps coroutineScope and the current page's listState, and
            // is rebuilt when either changes.
            cachedScrollTop = bk.h_2(2, coroutineScope, listState)
            comp.updateRememberedValue(cachedScrollTop)
        }
        val onScrollToTopClick = cachedScrollTop as () -> Unit
        val showScrollToTop = scrollTopVisibleState.value as Boolean
        val searchChanged = comp.changedInstance(viewModel) or comp.changedInstance(context)
        var cachedOnSearch = comp.rememberedValue()
        if (searchChanged || cachedOnSearch == emptySlot) {
            // The search and downloads handlers both capture viewModel and context and are rebuilt
            // when either instance changes.
            cachedOnSearch = py.g_2(1, viewModel, context)
            comp.updateRememberedValue(cachedOnSearch)
        }
        val onSearchClick = cachedOnSearch as () -> Unit
        val downloadsChanged = comp.changedInstance(viewModel) or comp.changedInstance(context)
        var cachedOnDownloads = comp.rememberedValue()
        if (downloadsChanged || cachedOnDownloads == emptySlot) {
            cachedOnDownloads = q_2(viewModel, context)
            comp.updateRememberedValue(cachedOnDownloads)
        }
        val onDownloadsClick = cachedOnDownloads as () -> Unit
        val downloadingCount = (downloadingCountState.value as Number).toInt()
        val hasNewDownload = hasNewDownloadState.value as Boolean
        var cachedOnIconPositioned = comp.rememberedValue()
        if (cachedOnIconPositioned == emptySlot) {
            // The positioning callback for the downloads icon is built once from endOffsetState,
            // so it writes the flying icon's target position.
            cachedOnIconPositioned = v00.h_2(endOffsetState, 1)
            comp.updateRememberedValue(cachedOnIconPositioned)
        }
        // dirty shr 9 and 0xe moves onBackClick's verdict from slot 3 (bits 10-12) to slot 0,
        // where TopBar holds onBackClick; for example 2048 becomes 4. 0xc00000 pre-fills TopBar's
        // slot 7, so its (changed and 0xc00000) check skips comparing the positioning callback.
        TopBar(onBackClick, onScrollToTopClick, showScrollToTop, onSearchClick, onDownloadsClick, downloadingCount, hasNewDownload, cachedOnIconPositioned as (Any?) -> Unit, comp, dirty shr 9 and 0xe or 0xc00000)
        // With no pages, only the empty view is shown and the pager and tab row are never
        // composed.
        if ((pagesState.value as List<*>).isEmpty()) {
            comp.startReplaceGroup(-1927524972)
            EmptyContent(fill, comp, 6)
            comp.Y(false)
        } else {
            comp.startReplaceGroup(-1927367337)
            androidx.compose.animation.a_2.d(showListState.value as Boolean, null, y.y_2.b(), y.y_2.g(), null,
                l1.g_2.c(-1188529540, comp, r_2(pagesState, viewModel, coroutineScope, pagerState, currentPageState)), comp, 1600518)
            val selectedTab = contentTabState.value as ContentTab
            val viewModelChanged = comp.changedInstance(viewModel)
            var cachedOnTabSelected = comp.rememberedValue()
            if (viewModelChanged || cachedOnTabSelected == emptySlot) {
                // The tab-selection handler captures only the view model and is rebuilt when that
                // instance changes.
                cachedOnTabSelected = gy.f_2(viewModel, 2)
                comp.updateRememberedValue(cachedOnTabSelected)
            }
            ContentTabRow(selectedTab, cachedOnTabSelected as (ContentTab) -> Unit, comp, 0)
            val pagerModifier = i0.q_2.a(androidx.compose.ui.Modifier.Companion)
            // The pager's page content receives the page-indexed list states, selection states and
            // the three animation states, which connects each page's download button to this
            // overlay.
            val pageContent = s_2(viewModel, context, listStates, colors, storagePermissionLauncher, selectedIdsState, selectionModeState, pagesState, startOffsetState, endOffsetState,
                animatingState)
            val pageContentLambda = l1.g_2.c(-1433971533, comp, pageContent)
            n0.d0_2.a(pagerState, pagerModifier, null, null, 0.0f, null, null, false, null, null, null, pageContentLambda, comp, 100663296, 16124)
            comp.Y(false)
        }
        comp.Y(true)
        // The overlay needs all three conditions. The !! reads below come after the null checks on
        // both offsets in this same condition.
        if ((animatingState.value as Boolean) && startOffsetState.value as w1.c_2? != null && endOffsetState.value as w1.c_2? != null) {
            comp.startReplaceGroup(-960824661)
            val startOffset = startOffsetState.value as w1.c_2?
            val startPacked = startOffset!!.a
            val endOffset = endOffsetState.value as w1.c_2?
            val endPacked = endOffset!!.a
            val animationProgress = (animationProgressState.value as Number).toFloat()
            var cachedOnFinished = comp.rememberedValue()
            if (cachedOnFinished == emptySlot) {
                // The finish handler is built once from the animating flag and the start position
                // state.
                cachedOnFinished = db.s_2(1, animatingState, startOffsetState)
                comp.updateRememberedValue(cachedOnFinished)
            }
            // 3072 pre-fills slot 3 of DownloadAnimationIcon, the onFinished slot it never
            // compares.
            DownloadAnimationIcon(startPacked, endPacked, animationProgress, cachedOnFinished as () -> Unit, comp, 3072)
        } else {
            comp.startReplaceGroup(-976107692)
        }
        comp.Y(false)
        comp.Y(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = o_2(modifier, viewModel, storagePermissionLauncher, onBackClick, changed)
    }
}

/**
 * Shown when there are no pages. A full-size background box holds a centered column with a 100
 * bottom padding containing a placeholder image, a tip and a 48-high primary button that opens
 * Instagram. A tutorials link sits at the bottom center with a 40 bottom padding.
 */
fun EmptyContent(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
    val comp = composer.x(90938389)
    // The modifier is never compared here, so only the caller's flags decide. BatchDownloadContent
    // passes 6, and (6 and 3) is 2, so the second argument is false and the result rests on comp.C
    // alone.
    if (comp.C(changed and 1, (changed and 3) != 2)) {
        val colors = comp.Q(AppColorSchemeProvider.local) as AppColorScheme
        val context = comp.Q(AndroidCompositionLocals_androidKt.b_5) as Context
        val background = colors.background
        val rectangle = androidx.compose.ui.graphics.RectangleShape
        val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, background, rectangle)
        val topStart = androidx.compose.ui.Alignment.TopStart
        val boxPolicy = i0.f_2.d(topStart, false)
        val boxHash = comp.N()
        val boxLocals = comp.T()
        val boxModifier = androidx.compose.ui.c_2.c(comp, backgroundModifier)
        val nodeFactory = p2.g_2.a_2.b_5
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        val setPolicy = p2.g_2.a_2.f
        t4_2.a(comp, boxPolicy, setPolicy)
        val setLocals = p2.g_2.a_2.e_4
        t4_2.a(comp, boxLocals, setLocals)
        val setHash = p2.g_2.a_2.g
        if (comp.R || comp.rememberedValue() != boxHash) {
            androidx.appcompat.widget.d_2.c(boxHash, comp, boxHash, setHash)
        }
        val setModifier = p2.g_2.a_2.d_4
        t4_2.a(comp, boxModifier, setModifier)
        val modifierCompanion = androidx.compose.ui.Modifier.Companion
        val contentBaseModifier = androidx.compose.foundation.layout.f_2.j(androidx.compose.foundation.layout.g_2.c(modifierCompanion,
            1.0f), 0.0f, 0.0f, 0.0f, 100f, 7)
        val center = androidx.compose.ui.Alignment.Center
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val centeredModifier = boxScope.h(contentBaseModifier, center)
        val arrangementCenter = androidx.compose.foundation.layout.Arrangement.Center
        val columnPolicy = i0.n_2.a(arrangementCenter, androidx.compose.ui.Alignment.CenterHorizontally, comp, 54)
        val columnHash = comp.N()
        val columnLocals = comp.T()
        val columnModifier = androidx.compose.ui.c_2.c(comp, centeredModifier)
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        t4_2.a(comp, columnPolicy, setPolicy)
        t4_2.a(comp, columnLocals, setLocals)
        if (comp.R || comp.rememberedValue() != columnHash) {
            androidx.appcompat.widget.d_2.c(columnHash, comp, columnHash, setHash)
        }
        t4_2.a(comp, columnModifier, setModifier)
        val imageModifier = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.g_2.s(androidx.compose.foundation.layout.g_2.c(modifierCompanion,
            1.0f), 3), 60f, 0.0f, 2)
        val placeholderPainter = v2.c_2.a(R.drawable.ic_batch_download_empty_holder,
            6, comp)
        val iconTint = colors.iconTint
        a0.y0_2.a(placeholderPainter, null, imageModifier, null, null, 0.0f, x1.y_2(iconTint, 5), comp, 432, 56)
        val smallSpacing = 16f
        // The 16 and 24 spacing values are used both as gaps between the blocks and as horizontal
        // text padding below.
        val tipBaseModifier = androidx.compose.foundation.layout.g_2.u(com.mbridge.msdk.dycreator.baseview.b_2.a(modifierCompanion,
            smallSpacing, comp, modifierCompanion, 1.0f), 3)
        val largeSpacing = 24f
        val tipModifier = androidx.compose.foundation.layout.f_2.h(tipBaseModifier, largeSpacing, 0.0f, 2)
        val tipText = cr.i_2.f(comp, R.string.batch_download_tip)
        val textColor = colors.textPrimary
        val tipFontSize = l00.d_2.e(15)
        val semiBold = e3.q_2.j
        yd_2.c(tipText, tipModifier, textColor, null, tipFontSize, null, semiBold, 0L, null, l3.h_2(3), 0L, 0, false, 0, 0, null, null, comp,
            1597488, 0, 261032)
        val buttonBaseModifier = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.g_2.d(com.mbridge.msdk.dycreator.baseview.b_2.a(modifierCompanion,
            largeSpacing, comp, modifierCompanion, 1.0f), 48f), smallSpacing, 0.0f, 2)
        val buttonCorner = 8f
        val buttonBackground = androidx.compose.foundation.a_2.b(fr.f_2.b(buttonBaseModifier, q0.f_2.b(buttonCorner)), colors.primary, rectangle)
        val contextChanged = comp.changedInstance(context)
        var cachedOnOpenInstagram = comp.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        if (contextChanged || cachedOnOpenInstagram == emptySlot) {
            // Both click handlers capture only context and are rebuilt when the context instance
            // changes.
            cachedOnOpenInstagram = gz.l_2(context, 3)
            comp.updateRememberedValue(cachedOnOpenInstagram)
        }
        val buttonModifier = qi.f_2.a(buttonBackground, null, false, cachedOnOpenInstagram as () -> Unit, 5)
        val rowPolicy = i0.p1_2.a(arrangementCenter, androidx.compose.ui.Alignment.CenterVertically, comp, 54)
        val rowHash = comp.N()
        val rowLocals = comp.T()
        val rowModifier = androidx.compose.ui.c_2.c(comp, buttonModifier)
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        t4_2.a(comp, rowPolicy, setPolicy)
        t4_2.a(comp, rowLocals, setLocals)
        if (comp.R || comp.rememberedValue() != rowHash) {
            androidx.appcompat.widget.d_2.c(rowHash, comp, rowHash, setHash)
        }
        t4_2.a(comp, rowModifier, setModifier)
        val buttonTextModifier = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.g_2.u(androidx.compose.foundation.layout.g_2.c(modifierCompanion,
            1.0f), 3), smallSpacing, 0.0f, 2)
        yd_2.c(cr.i_2.f(comp, R.string.open_instagram_copy_link), buttonTextModifier,
            x1.j0_2.d, null, l00.d_2.e(17), null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp,
            1597872, 0, 262056)
        comp.Y(true)
        comp.Y(true)
        // The tutorials link is placed in the outer box at BottomCenter, so it stays at the bottom
        // edge while the column above stays centered.
        val tutorialsBaseModifier = boxScope.h(a0.p_2.a(androidx.compose.foundation.layout.f_2.j(modifierCompanion, 0.0f, 0.0f, 0.0f,
            40f, 7), 1f, colors.textHint, q0.f_2.b(10f)), androidx.compose.ui.Alignment.BottomCenter)
        val tutorialsContextChanged = comp.changedInstance(context)
        var cachedOnTutorials = comp.rememberedValue()
        if (tutorialsContextChanged || cachedOnTutorials == emptySlot) {
            cachedOnTutorials = oy.i_2(context, 2)
            comp.updateRememberedValue(cachedOnTutorials)
        }
        val tutorialsModifier = qi.f_2.a(tutorialsBaseModifier, null, false, cachedOnTutorials as () -> Unit, 5)
        val tutorialsBoxPolicy = i0.f_2.d(topStart, false)
        val tutorialsBoxHash = comp.N()
        val tutorialsBoxLocals = comp.T()
        val tutorialsBoxModifier = androidx.compose.ui.c_2.c(comp, tutorialsModifier)
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        t4_2.a(comp, tutorialsBoxPolicy, setPolicy)
        t4_2.a(comp, tutorialsBoxLocals, setLocals)
        if (comp.R || comp.rememberedValue() != tutorialsBoxHash) {
            androidx.appcompat.widget.d_2.c(tutorialsBoxHash, comp, tutorialsBoxHash, setHash)
        }
        t4_2.a(comp, tutorialsBoxModifier, setModifier)
        val tutorialsText = cr.i_2.f(comp, R.string.view_more_tutorials)
        val hintColor = colors.textHint
        val tutorialsFontSize = l00.d_2.e(12)
        yd_2.c(tutorialsText, androidx.compose.foundation.layout.f_2.g(modifierCompanion, largeSpacing, buttonCorner), hintColor, null, tutorialsFontSize, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, comp, 24624, 0, 262120)
        comp.Y(true)
        comp.Y(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = q00.c_2(changed, 1, modifier)
    }
}

/**
 * One tab's media list for one page. It runs a load-more effect, an optional drag-to-select
 * pointer input in selection mode, and a lazy list built from groups. For the current page only,
 * it adds an animated selection bar, the download button and an 8-high spacer. Its 22 arguments
 * use three flag words: ten slots in dirty, ten in dirty1 and one in dirty2.
 */
fun PageMediaList(viewModel: BatchDownloadViewModel, context: Context, listState: androidx.compose.foundation.lazy.LazyListState, groups: List<*>, selectedIds: Set<*>, selectionMode: Boolean, filterType: MediaFilterType,
    loading: Boolean, loadingMore: Boolean, hasMore: Boolean, loadFailed: Boolean, colors: AppColorScheme, page: Int, pages: List<*>, storagePermissionLauncher: StoragePermissionHelper, isCurrentPage: Boolean,
    startOffset: w1.c_2?, endOffset: w1.c_2?, onDownloadStart: (Any?) -> Unit, onDownloadEnd: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val comp = composer.x(-1294345512)
    val dirty = changed or (if (comp.changedInstance(viewModel)) 4 else 2) or (if (comp.changedInstance(context)) 32 else 16) or (if (comp.changed(listState)) 256 else 128) or
        (if (comp.changedInstance(groups)) 2048 else 1024) or (if (comp.changedInstance(selectedIds)) 16384 else 8192) or (if (comp.changed(selectionMode)) 131072 else 65536) or
        (if (comp.changed(filterType.ordinal)) 1048576 else 524288) or (if (comp.changed(loading)) 8388608 else 4194304) or
        (if (comp.changed(loadingMore)) 67108864 else 33554432) or (if (comp.changed(hasMore)) 536870912 else 268435456)
    val dirty1 = (if (comp.changed(loadFailed)) 4 else 2) or (if (comp.p("load_more_item")) 32 else 16) or (if (comp.changed(colors)) 256 else 128) or
        (if (comp.changed(page)) 2048 else 1024) or (if (comp.changedInstance(pages)) 16384 else 8192) or (if (comp.changedInstance(storagePermissionLauncher)) 131072 else 65536) or
        (if (comp.changed(isCurrentPage)) 1048576 else 524288) or (if (comp.changed(startOffset)) 8388608 else 4194304) or (if (comp.changed(endOffset)) 67108864 else 33554432) or
        (if (comp.changedInstance(onDownloadStart)) 536870912 else 268435456)
    val dirty2: Int
    if (comp.changedInstance(onDownloadEnd)) {
        dirty2 = 4
    } else {
        dirty2 = 2
    }
    // 306783378 is 0x12492492: the unchanged bit of all ten slots with bit 0 clear. The body is
    // skipped only if all three flag words read fully unchanged.
    if (comp.C(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 3) != 2)) {
        val density = comp.Q(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        // Width in pixels is screenWidthDp times density. For example, 360 dp at density 3 gives
        // 1080, which becomes one of the pointer-input keys.
        val screenWidthPx = (comp.Q(AndroidCompositionLocals_androidKt.a_5) as Configuration).screenWidthDp * density.density
        var cachedDragging = comp.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        // The drag states start as not dragging, no anchor and an empty selection. They persist
        // across passes so a drag can span many recompositions.
        if (cachedDragging == emptySlot) {
            cachedDragging = c4_2.g(false)
            comp.updateRememberedValue(cachedDragging)
        }
        val draggingState = cachedDragging as androidx.compose.runtime.MutableState<Any?>
        var cachedDragAnchor = comp.rememberedValue()
        if (cachedDragAnchor == emptySlot) {
            cachedDragAnchor = c4_2.g(null)
            comp.updateRememberedValue(cachedDragAnchor)
        }
        val dragAnchorState = cachedDragAnchor as androidx.compose.runtime.MutableState<Any?>
        var cachedDragSelection = comp.rememberedValue()
        if (cachedDragSelection == emptySlot) {
            cachedDragSelection = c4_2.g(emptySet())
            comp.updateRememberedValue(cachedDragSelection)
        }
        val dragSelectionState = cachedDragSelection as androidx.compose.runtime.MutableState<Any?>
        // The effect keys use groups.size rather than the list, so a new list of the same length
        // is not a new key on its own, while the block itself is rebuilt on any groups instance
        // change.
        val loadMoreKeys = arrayOfNulls<Any>(5)
        loadMoreKeys[0] = listState
        loadMoreKeys[1] = hasMore
        loadMoreKeys[2] = loading
        loadMoreKeys[3] = groups.size
        loadMoreKeys[4] = loadFailed
        val groupsChanged = comp.changedInstance(groups)
        val hasMoreBits = dirty and 0x70000000
        val listStateBits = dirty and 0x380
        val loadingBits = dirty and 0x1c00000
        val loadFailedBits = dirty1 and 0xe
        // The block is rebuilt when groups, hasMore (536870912), loadFailed (4 in dirty1),
        // listState (256), loading (8388608) or the view model changes.
        val loadMoreChanged = groupsChanged or (hasMoreBits == 536870912) or (loadFailedBits == 4) or (listStateBits == 256) or (loadingBits == 8388608) or comp.changedInstance(viewModel)
        var cachedLoadMore = comp.rememberedValue()
        if (loadMoreChanged || cachedLoadMore == emptySlot) {
            cachedLoadMore = z0_2(groups, hasMore, loadFailed, listState, loading, viewModel, null)
            comp.updateRememberedValue(cachedLoadMore)
        }
        androidx.compose.runtime.v0_2.g(loadMoreKeys, cachedLoadMore as suspend CoroutineScope.() -> Unit, comp)
        val fill = androidx.compose.foundation.layout.g_2.c
        val arrangementTop = androidx.compose.foundation.layout.Arrangement.Top
        val alignStart = androidx.compose.ui.Alignment.Start
        val columnPolicy = i0.n_2.a(arrangementTop, alignStart, comp, 0)
        val columnHash = comp.N()
        val columnLocals = comp.T()
        val columnModifier = androidx.compose.ui.c_2.c(comp, fill)
        val nodeFactory = p2.g_2.a_2.b_5
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        val setPolicy = p2.g_2.a_2.f
        t4_2.a(comp, columnPolicy, setPolicy)
        val setLocals = p2.g_2.a_2.e_4
        t4_2.a(comp, columnLocals, setLocals)
        val setHash = p2.g_2.a_2.g
        if (comp.R || comp.rememberedValue() != columnHash) {
            androidx.appcompat.widget.d_2.c(columnHash, comp, columnHash, setHash)
        }
        val setModifier = p2.g_2.a_2.d_4
        t4_2.a(comp, columnModifier, setModifier)
        val modifierCompanion = androidx.compose.ui.Modifier.Companion
        val weightedModifier = i0.q_2.a(androidx.compose.foundation.layout.g_2.c(modifierCompanion, 1.0f))
        val dragModifier: androidx.compose.ui.Modifier
        // Pointer input is installed only in selection mode and is keyed by groups.size and
        // screenWidthPx. Outside selection mode the bare Modifier is used, so touches go straight
        // to the list.
        if (selectionMode) {
            comp.startReplaceGroup(-1827181263)
            val sizeKey: Int = groups.size
            val widthKey: Float = screenWidthPx
            // The drag handler is rebuilt when context, listState, groups, width, density or the
            // view model changes. It keeps the three drag states, so they survive rebuilds.
            val handlerChanged = comp.changedInstance(context) or (listStateBits == 256) or comp.changedInstance(groups) or comp.changed(screenWidthPx) or comp.changed(density) or comp.changedInstance(viewModel)
            var cachedHandler = comp.rememberedValue()
            if (handlerChanged || cachedHandler == emptySlot) {
                // Drag-to-select over the grid.
                cachedHandler = e1_2(context, listState, groups, screenWidthPx, density, draggingState, dragAnchorState, dragSelectionState, viewModel)
                comp.updateRememberedValue(cachedHandler)
            }
            val handler = cachedHandler as PointerInputEventHandler
            j2.m0_2.a
            val element = SuspendPointerInputElement(sizeKey, widthKey, handler, 4)
            comp.Y(false)
            dragModifier = element
        } else {
            comp.startReplaceGroup(-1822577112)
            comp.Y(false)
            dragModifier = modifierCompanion
        }
        val listModifier = weightedModifier.m0(dragModifier)
        // The list content is rebuilt when groups, loading, colors, loadingMore, pages, page, view
        // model, context, selectedIds, selectionMode, loadFailed, hasMore or dirty1 slot 1 reads
        // changed.
        val contentChanged = comp.changedInstance(groups) or (loadingBits == 8388608) or ((dirty1 and 0x380) == 256) or ((dirty and 0xe000000) == 67108864) or
            comp.changedInstance(pages) or ((dirty1 and 0x1c00) == 2048) or comp.changedInstance(viewModel) or comp.changedInstance(context) or comp.changedInstance(selectedIds) or
            ((dirty and 0x70000) == 131072) or (loadFailedBits == 4) or ((dirty1 and 0x70) == 32) or (hasMoreBits == 536870912)
        var cachedContent = comp.rememberedValue()
        if (contentChanged || cachedContent == emptySlot) {
            val listContent = j0_2(groups, loading, loadingMore, loadFailed, hasMore, colors, pages, page, viewModel, context, selectedIds, selectionMode)
            comp.updateRememberedValue(listContent)
            cachedContent = listContent
        }
        // dirty shr 3 and 0x70 moves listState's verdict from slot 2 (bits 7-9) to slot 1 (bits
        // 4-6), listState's position in k0.d_2.a; for example 256 becomes 32.
        k0.d_2.a(listModifier, listState, null, null, null, null, false, null, cachedContent as (Any?) -> Unit, comp, dirty shr 3 and 0x70, 508)
        // Only the page being shown gets the bottom area, so off-screen pages inside the pager
        // carry no second download button.
        if (isCurrentPage) {
            comp.startReplaceGroup(-1818125977)
            val bottomModifier = androidx.compose.foundation.layout.g_2.c(modifierCompanion, 1.0f)
            val bottomPolicy = i0.n_2.a(arrangementTop, alignStart, comp, 0)
            val bottomHash = comp.N()
            val bottomLocals = comp.T()
            val bottomColumnModifier = androidx.compose.ui.c_2.c(comp, bottomModifier)
            comp.startReusableNode()
            if (comp.R) {
                comp.z(nodeFactory)
            } else {
                comp.useNode()
            }
            t4_2.a(comp, bottomPolicy, setPolicy)
            t4_2.a(comp, bottomLocals, setLocals)
            if (comp.R || comp.rememberedValue() != bottomHash) {
                androidx.appcompat.widget.d_2.c(bottomHash, comp, bottomHash, setHash)
            }
            t4_2.a(comp, bottomColumnModifier, setModifier)
            val isPremium = viewModel.isPremium()
            val enter = y.y_2.b()
            val exit = y.y_2.g()
            val actionBarContent = l1.g_2.c(-1427146087, comp, k0_2(selectedIds, isPremium, filterType, viewModel, context))
            // dirty shr 12 and 0x70 moves selectionMode's verdict from slot 5 (bits 16-18) to slot
            // 1 (bits 4-6); for example 131072 becomes 32.
            val selectionModeFlags = dirty shr 12 and 0x70
            androidx.compose.animation.a_2.d(selectionMode, null, enter, exit, null, actionBarContent, comp, 0x186c06 or selectionModeFlags)
            val selectedCount = selectedIds.size
            val onStartChanged = (dirty1 and 0x70000000) == 536870912
            // The download handler is rebuilt when the view model, onDownloadStart (slot 9 of
            // dirty1), context, the permission helper, startOffset (slot 7), endOffset (slot 8) or
            // onDownloadEnd (4 in dirty2) changes.
            val clickChanged = comp.changedInstance(viewModel) or onStartChanged or comp.changedInstance(context) or comp.changedInstance(storagePermissionLauncher) or ((dirty1 and 0x1c00000) == 8388608) or
                ((dirty1 and 0xe000000) == 67108864) or ((dirty2 and 0xe) == 4)
            var cachedOnDownload = comp.rememberedValue()
            if (clickChanged || cachedOnDownload == emptySlot) {
                val onDownloadClick = l0_2(onDownloadStart, viewModel, context, storagePermissionLauncher, startOffset, endOffset, onDownloadEnd)
                comp.updateRememberedValue(onDownloadClick)
                cachedOnDownload = onDownloadClick
            }
            // selectedIds.size becomes the count, so the label shows the number once anything is
            // selected. selectionModeFlags lands in slot 1, which BatchDownloadButton uses for
            // selectionMode.
            BatchDownloadButton(selectedCount, selectionModeFlags, comp, cachedOnDownload as (Any?) -> Unit, selectionMode)
            s90.a2_2.a(modifierCompanion, 8f, comp, true, false)
        } else {
            comp.startReplaceGroup(-1851307168)
            comp.Y(false)
        }
        comp.Y(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = m0_2(viewModel, context, listState, groups, selectedIds, selectionMode, filterType, loading, loadingMore, hasMore, loadFailed, colors, page, pages, storagePermissionLauncher, isCurrentPage, startOffset, endOffset, onDownloadStart,
            onDownloadEnd, changed)
    }
}

/**
 * Shows a login prompt at the top center of a full-size box for the story tab. Its click handler
 * is built from the page list and the page index.
 */
fun StoryLoginContent(viewModel: BatchDownloadViewModel, page: Int, pages: List<UserInfo2>, composer: androidx.compose.runtime.Composer, changed: Int) {
    val comp = composer.x(75781257)
    val dirty = (if (comp.changed(page)) 32 else 16) or changed or (if (comp.changedInstance(pages)) 256 else 128)
    // 0x91 keeps bit 0 and the unchanged bits of slots 1 and 2 (page, pages); 144 = 16 + 128 means
    // both are unchanged.
    if (comp.C(dirty and 1, (dirty and 0x91) != 144)) {
        val fill = androidx.compose.foundation.layout.g_2.c
        val boxPolicy = i0.f_2.d(androidx.compose.ui.Alignment.TopCenter, false)
        val boxHash = comp.N()
        val boxLocals = comp.T()
        val boxModifier = androidx.compose.ui.c_2.c(comp, fill)
        val nodeFactory = p2.g_2.a_2.b_5
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        t4_2.a(comp, boxPolicy, p2.g_2.a_2.f)
        t4_2.a(comp, boxLocals, p2.g_2.a_2.e_4)
        val setHash = p2.g_2.a_2.g
        if (comp.R || comp.rememberedValue() != boxHash) {
            androidx.appcompat.widget.d_2.c(boxHash, comp, boxHash, setHash)
        }
        t4_2.a(comp, boxModifier, p2.g_2.a_2.d_4)
        // The login handler is rebuilt when the pages list instance changes or page's slot reads
        // changed (32 under 0x70).
        val loginChanged = comp.changedInstance(pages) or ((dirty and 0x70) == 32)
        var cachedOnLogin = comp.rememberedValue()
        if (loginChanged || cachedOnLogin == androidx.compose.runtime.Composer.Empty) {
            cachedOnLogin = i0_2(pages, page)
            comp.updateRememberedValue(cachedOnLogin)
        }
        LoginPrompt(false, cachedOnLogin as () -> Unit,
            R.string.batch_download_story_login_title, 70, null, comp,
            3462, 16)
        comp.Y(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = oy.p_2(viewModel, page, pages, changed)
    }
}

/**
 * Draws a 48-high top bar. In order it holds: back icon, title, an animated scroll-to-top control,
 * search icon, a 16 gap, and a 28 box. The box shows a looping downloading animation with a count
 * badge while downloads run, or else a history icon with an optional new-download dot. Both icons
 * get a positioning callback built from the same size and onDownloadsIconPositioned, so the flying
 * icon targets whichever one is shown.
 */
fun TopBar(onBackClick: () -> Unit, onScrollToTopClick: () -> Unit, showScrollToTop: Boolean, onSearchClick: () -> Unit, onDownloadsClick: () -> Unit, downloadingCount: Int, hasNewDownload: Boolean,
    onDownloadsIconPositioned: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val comp = composer.x(101793556)
    var dirty: Int
    // Each of the eight slots is compared only when the caller left it at zero; a pre-filled slot
    // keeps the caller's verdict as is.
    if ((changed and 6) == 0) {
        dirty = (if (comp.changedInstance(onBackClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(onScrollToTopClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changed(showScrollToTop)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changedInstance(onSearchClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changedInstance(onDownloadsClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (comp.changed(downloadingCount)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.changed(hasNewDownload)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (comp.changedInstance(onDownloadsIconPositioned)) 8388608 else 4194304)
    }
    // 4793490 = 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304: all eight slots unchanged
    // with bit 0 clear.
    if (comp.C(dirty and 1, (dirty and 0x492493) != 4793490)) {
        val density = comp.Q(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        val colors = comp.Q(AppColorSchemeProvider.local) as AppColorScheme
        val downloadsIconSizePx = density.J1(36f)
        val modifierCompanion = androidx.compose.ui.Modifier.Companion
        val barModifier = androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.g_2.c(modifierCompanion,
            1.0f), 48f)
        val horizontalPadding = 16f
        val paddedModifier = androidx.compose.foundation.layout.f_2.h(barModifier, horizontalPadding, 0.0f, 2)
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val rowPolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, comp, 48)
        val rowHash = comp.N()
        val rowLocals = comp.T()
        val rowModifier = androidx.compose.ui.c_2.c(comp, paddedModifier)
        val nodeFactory = p2.g_2.a_2.b_5
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        val setPolicy = p2.g_2.a_2.f
        t4_2.a(comp, rowPolicy, setPolicy)
        val setLocals = p2.g_2.a_2.e_4
        t4_2.a(comp, rowLocals, setLocals)
        val setHash = p2.g_2.a_2.g
        if (comp.R || comp.rememberedValue() != rowHash) {
            androidx.appcompat.widget.d_2.c(rowHash, comp, rowHash, setHash)
        }
        val setModifier = p2.g_2.a_2.d_4
        t4_2.a(comp, rowModifier, setModifier)
        val backPainter = v2.c_2.a(R.mipmap.ic_back_arrow, 6, comp)
        val iconTint = colors.iconTint
        val primary = colors.primary
        val backTint = x1.y_2(iconTint, 5)
        val iconSize = 24f
        val backSizeModifier = androidx.compose.foundation.layout.g_2.l(modifierCompanion, iconSize)
        // (dirty and 0xe) == 4 means onBackClick changed, so the back handler is rebuilt.
        val onBackChanged = (dirty and 0xe) == 4
        var cachedOnBack = comp.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        if (onBackChanged || cachedOnBack == emptySlot) {
            cachedOnBack = hz.k_2(onBackClick, 2)
            comp.updateRememberedValue(cachedOnBack)
        }
        a0.y0_2.a(backPainter, null, qi.f_2.a(backSizeModifier, null, false, cachedOnBack as () -> Unit, 5), null, null, 0.0f, backTint, comp, 48, 56)
        val title = hf_2.a(modifierCompanion, 12f, comp, R.string.bulk_download, comp)
        val titleFontSize = l00.d_2.e(16)
        val titleWeight = e3.q_2.d
        val titleColor = colors.textPrimary
        yd_2.c(title, i0.s1_2.a(modifierCompanion), titleColor, null, titleFontSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp,
            1597440, 0, 262056)
        val fadeIn = y.y_2.c(null, 3)
        val scaleSpring = z.m_2.c(0.0f, 400.0f, null, 5)
        val transformOrigin = x1.o1_2.b
        // dirty shr 3 and 0x70 moves showScrollToTop's verdict from slot 2 to slot 1; for example
        // 256 becomes 32.
        androidx.compose.animation.a_2.c(showScrollToTop, null,
            fadeIn.b(y.r0_2(y.f1_2(null, null, null, y.z0_2(0.0f, transformOrigin, scaleSpring), null, 55))),
            y.y_2.d(null, 3).b(y.y_2.e(null, 7)), null, l1.g_2.c(1507528024, comp, v_2(colors, onScrollToTopClick)), comp,
            0x186c06 or (dirty shr 3 and 0x70))
        val searchPainter = v2.c_2.a(R.drawable.ic_search, 6, comp)
        val searchTint = x1.y_2(iconTint, 5)
        val searchSizeModifier = androidx.compose.foundation.layout.g_2.l(modifierCompanion, iconSize)
        // 0x1c00 isolates slot 3 (onSearchClick); 2048 means changed.
        val onSearchChanged = (dirty and 0x1c00) == 2048
        var cachedOnSearch = comp.rememberedValue()
        if (onSearchChanged || cachedOnSearch == emptySlot) {
            cachedOnSearch = ei.a0_2(1, onSearchClick)
            comp.updateRememberedValue(cachedOnSearch)
        }
        a0.y0_2.a(searchPainter, null, qi.f_2.a(searchSizeModifier, null, false, cachedOnSearch as () -> Unit, 5), null, null, 0.0f, searchTint, comp, 48, 56)
        androidx.compose.foundation.lazy.layout.w1_2.d(comp, androidx.compose.foundation.layout.g_2.p(modifierCompanion, horizontalPadding))
        val downloadsBoxSize = androidx.compose.foundation.layout.g_2.l(modifierCompanion, 28f)
        val topStart = androidx.compose.ui.Alignment.TopStart
        val boxPolicy = i0.f_2.d(topStart, false)
        val boxHash = comp.N()
        val boxLocals = comp.T()
        val boxModifier = androidx.compose.ui.c_2.c(comp, downloadsBoxSize)
        comp.startReusableNode()
        if (comp.R) {
            comp.z(nodeFactory)
        } else {
            comp.useNode()
        }
        t4_2.a(comp, boxPolicy, setPolicy)
        t4_2.a(comp, boxLocals, setLocals)
        if (comp.R || comp.rememberedValue() != boxHash) {
            androidx.appcompat.widget.d_2.c(boxHash, comp, boxHash, setHash)
        }
        t4_2.a(comp, boxModifier, setModifier)
        val rectangle = androidx.compose.ui.graphics.RectangleShape
        val topEnd = androidx.compose.ui.Alignment.TopEnd
        val center = androidx.compose.ui.Alignment.Center
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // Each branch has its own replace group, so moving between downloading and idle rebuilds
        // the box content instead of patching one icon into the other.
        if (downloadingCount > 0) {
            comp.startReplaceGroup(29157005)
            val lottieSizeModifier = boxScope.h(androidx.compose.foundation.layout.g_2.l(modifierCompanion, iconSize), center)
            // 0xe000 isolates slot 4 (onDownloadsClick); 16384 means changed.
            val onDownloadsChanged = (dirty and 0xe000) == 16384
            var cachedOnDownloads = comp.rememberedValue()
            if (onDownloadsChanged || cachedOnDownloads == emptySlot) {
                cachedOnDownloads = l00.i_2(1, onDownloadsClick)
                comp.updateRememberedValue(cachedOnDownloads)
            }
            val lottieClickable = qi.f_2.a(lottieSizeModifier, null, false, cachedOnDownloads as () -> Unit, 5)
            // 0x1c00000 isolates slot 7; 8388608 means changed. From BatchDownloadContent the slot
            // holds 0xc00000, and that AND 0x1c00000 is 12582912, never 8388608, so only a size
            // change rebuilds this callback there.
            val positionedChanged = comp.changed(downloadsIconSizePx) or ((dirty and 0x1c00000) == 8388608)
            var cachedOnPositioned = comp.rememberedValue()
            if (positionedChanged || cachedOnPositioned == emptySlot) {
                cachedOnPositioned = w_2(downloadsIconSizePx, onDownloadsIconPositioned)
                comp.updateRememberedValue(cachedOnPositioned)
            }
            DownloadingLottieIcon(androidx.compose.ui.layout.c_2.a(lottieClickable, cachedOnPositioned as (Any?) -> Unit), comp, 0)
            val badgeModifier = androidx.compose.foundation.layout.f_2.g(androidx.compose.foundation.a_2.b(fr.f_2.b(boxScope.h(modifierCompanion,
                topEnd), q0.f_2.a()), primary, rectangle), 4f, 2f)
            val badgePolicy = i0.f_2.d(topStart, false)
            val badgeHash = comp.N()
            val badgeLocals = comp.T()
            val badgeBoxModifier = androidx.compose.ui.c_2.c(comp, badgeModifier)
            comp.startReusableNode()
            if (comp.R) {
                comp.z(nodeFactory)
            } else {
                comp.useNode()
            }
            t4_2.a(comp, badgePolicy, setPolicy)
            t4_2.a(comp, badgeLocals, setLocals)
            if (comp.R || comp.rememberedValue() != badgeHash) {
                androidx.appcompat.widget.d_2.c(badgeHash, comp, badgeHash, setHash)
            }
            t4_2.a(comp, badgeBoxModifier, setModifier)
            // The badge caps at two digits: 7 shows "7", 99 shows "99", and 100 or more shows
            // "99+".
            yd_2.c(if (downloadingCount >= 100) "99+" else downloadingCount.toString(), null, x1.j0_2.d, null, l00.d_2.e(8), null, e3.q_2.k, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, comp, 1597824, 0, 262058)
            comp.Y(true)
            comp.Y(false)
        } else {
            comp.startReplaceGroup(30474908)
            val historyPainter = v2.c_2.a(R.drawable.ic_history_downloads, 6, comp)
            val historyTint = x1.y_2(iconTint, 5)
            val historySizeModifier = boxScope.h(androidx.compose.foundation.layout.g_2.l(modifierCompanion, iconSize), center)
            val onDownloadsChanged = (dirty and 0xe000) == 16384
            var cachedOnDownloads = comp.rememberedValue()
            if (onDownloadsChanged || cachedOnDownloads == emptySlot) {
                cachedOnDownloads = oy.b_2(1, onDownloadsClick)
                comp.updateRememberedValue(cachedOnDownloads)
            }
            val historyClickable = qi.f_2.a(historySizeModifier, null, false, cachedOnDownloads as () -> Unit, 5)
            val positionedChanged = comp.changed(downloadsIconSizePx) or ((dirty and 0x1c00000) == 8388608)
            var cachedOnPositioned = comp.rememberedValue()
            if (positionedChanged || cachedOnPositioned == emptySlot) {
                cachedOnPositioned = y_2(downloadsIconSizePx, onDownloadsIconPositioned)
                comp.updateRememberedValue(cachedOnPositioned)
            }
            a0.y0_2.a(historyPainter, null, androidx.compose.ui.layout.c_2.a(historyClickable, cachedOnPositioned as (Any?) -> Unit), null, null, 0.0f, historyTint, comp,
                48, 56)
            // The dot appears only in the idle branch, so hasNewDownload has no effect while
            // downloadingCount is above zero.
            if (hasNewDownload) {
                comp.startReplaceGroup(31351867)
                val dotModifier = boxScope.h(androidx.compose.foundation.layout.g_2.l(modifierCompanion, 7f), topEnd)
                val circle = q0.f_2.a
                i0.f_2.a(a0.p_2.a(androidx.compose.foundation.a_2.b(fr.f_2.b(dotModifier, circle), primary, rectangle), 0.5f,
                    x1.j0_2.d, circle), comp, 0)
            } else {
                comp.startReplaceGroup(-12816840)
            }
            comp.Y(false)
            comp.Y(false)
        }
        comp.Y(true)
        comp.Y(true)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = z_2(onBackClick, onScrollToTopClick, showScrollToTop, onSearchClick, onDownloadsClick, downloadingCount, hasNewDownload, onDownloadsIconPositioned, changed)
    }
}

// One page of the outer pager, with its own posts/story pager.
fun UserPage(page: Int, viewModel: BatchDownloadViewModel, context: Context, listStates: MutableMap<Int, androidx.compose.foundation.lazy.LazyListState>, selectedIds: Set<*>, selectionMode: Boolean, colors: AppColorScheme, pages: List<*>,
    storagePermissionLauncher: StoragePermissionHelper, startOffset: w1.c_2?, endOffset: w1.c_2?, onDownloadStart: (Any?) -> Unit, onDownloadEnd: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Renders one user page as a posts/story pager. The tab is the live one when this is the
    // current page, and the view model's stored tab for the page otherwise; posts maps to inner
    // page 0 and story to 1. Keyed effects keep the inner pager, the current page and the tab in
    // step and load and filter this page's groups into a local state. Loading flags count only for
    // the current page, and the list state comes from the shared page-indexed map.
    val comp = composer.x(391921578)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (comp.changed(page)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // unchangedBit is 16, the unchanged value for endOffset's slot in dirty1 below.
    val unchangedBit = 16
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.changedInstance(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.changedInstance(context)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.changedInstance(listStates)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.changedInstance(selectedIds)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (comp.changed(selectionMode)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (comp.p("load_more_item")) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (comp.changed(colors)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (comp.changedInstance(pages)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (comp.changedInstance(storagePermissionLauncher)) 536870912 else 268435456)
    }
    // 0xd80 sets bits 7, 8, 10 and 11 of dirty1, pre-filling slots 2 and 3. Under 0x493 they
    // contribute 128 and 1024 of the 1170 target, so only startOffset (slot 0) and endOffset (slot
    // 1) can trigger a run from dirty1.
    val dirty1 = 0xd80 or (if (comp.changed(startOffset)) 4 else 2) or (if (comp.changed(endOffset)) 32 else unchangedBit)
    if (comp.C(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
        val currentPageState = n6.b_2.c(viewModel.currentPage, null, comp, 0, 7)
        val contentTabState = n6.b_2.c(viewModel.contentTab, null, comp, 0, 7)
        val listEventState = n6.b_2.c(viewModel.listEvent, null, comp, 0, 7)
        val tab: ContentTab
        // Only the current page follows the live tab. Other pages ask contentTabOf(page) so they
        // keep the tab last used on them.
        if (page == (currentPageState.value as Number).toInt()) {
            tab = contentTabState.value as ContentTab
        } else {
            tab = viewModel.contentTabOf(page)
        }
        val initialTabPage = if (tab == ContentTab.POSTS) 0 else 1
        var cachedTabCount = comp.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        if (cachedTabCount == emptySlot) {
            cachedTabCount = qj.n_2(1)
            comp.updateRememberedValue(cachedTabCount)
        }
        val tabPagerState = n0.i1_2.b(initialTabPage, cachedTabCount as () -> Int, comp, 384, 2)
        val tabPageKey = tabPagerState.j()
        val pageKey: Int = page
        val currentPageKey: Int = (currentPageState.value as Number).toInt()
        // pageBits is page's slot; 4 means page changed. Several blocks below use it to rebuild
        // when this composable is reused for another index.
        val pageBits = dirty and 0xe
        val tabSyncChanged = (pageBits == 4) or comp.changed(currentPageState) or comp.changed(tabPagerState) or comp.changed(contentTabState) or comp.changedInstance(viewModel)
        var cachedTabSync = comp.rememberedValue()
        if (tabSyncChanged || cachedTabSync == emptySlot) {
            // The tab-sync block receives page, the inner pager state, the view model and both
            // States. It is keyed on the inner pager's j() value, the page and the current page.
            cachedTabSync = i1_2(page, tabPagerState, viewModel, currentPageState, contentTabState, null)
            comp.updateRememberedValue(cachedTabSync)
        }
        androidx.compose.runtime.v0_2.e(tabPageKey, pageKey, currentPageKey, cachedTabSync as suspend CoroutineScope.() -> Unit, comp)
        var cachedScrolling = comp.rememberedValue()
        if (cachedScrolling == emptySlot) {
            cachedScrolling = c4_2.g(false)
            comp.updateRememberedValue(cachedScrolling)
        }
        // This flag is shared by the page-sync and tab-scroll blocks, so one can tell the other
        // that a programmatic inner scroll is under way.
        val tabScrollingState = cachedScrolling as androidx.compose.runtime.MutableState<Any?>
        val currentPageKey2: Int = (currentPageState.value as Number).toInt()
        val pageKey2: Int = page
        val pageChanged = pageBits == 4
        val pageSyncChanged = comp.changed(currentPageState) or pageChanged or comp.changed(tabPagerState) or comp.changedInstance(viewModel)
        var cachedPageSync = comp.rememberedValue()
        if (pageSyncChanged || cachedPageSync == emptySlot) {
            cachedPageSync = j1_2(page, tabPagerState, viewModel, currentPageState, tabScrollingState, null)
            comp.updateRememberedValue(cachedPageSync)
        }
        androidx.compose.runtime.v0_2.f(currentPageKey2, pageKey2, cachedPageSync as suspend CoroutineScope.() -> Unit, comp)
        val pageKey3: Int = page
        val currentPageKey3: Int = (currentPageState.value as Number).toInt()
        val tabScrollChanged = comp.changed(tab.ordinal) or comp.changed(tabPagerState)
        var cachedTabScroll = comp.rememberedValue()
        if (tabScrollChanged || cachedTabScroll == emptySlot) {
            // The tab-scroll block is rebuilt when the tab ordinal or the inner pager state
            // changes, and it is keyed on the tab, the page and the current page.
            cachedTabScroll = k1_2(tab, tabPagerState, tabScrollingState, null)
            comp.updateRememberedValue(cachedTabScroll)
        }
        androidx.compose.runtime.v0_2.e(tab, pageKey3, currentPageKey3, cachedTabScroll as suspend CoroutineScope.() -> Unit, comp)
        var cachedPageGroups = comp.rememberedValue()
        if (cachedPageGroups == emptySlot) {
            cachedPageGroups = c4_2.g(emptyList())
            comp.updateRememberedValue(cachedPageGroups)
        }
        val pageGroupsState = cachedPageGroups as androidx.compose.runtime.MutableState<Any?>
        val pageKey4: Int = page
        val tabKey = contentTabState.value as ContentTab
        val currentPageKey4: Int = (currentPageState.value as Number).toInt()
        val groupsLoadChanged = comp.changed(contentTabState) or comp.changedInstance(viewModel) or (pageBits == 4)
        var cachedGroupsLoad = comp.rememberedValue()
        if (groupsLoadChanged || cachedGroupsLoad == emptySlot) {
            val groupsLoad = l1_2(viewModel, page, contentTabState, pageGroupsState, null)
            comp.updateRememberedValue(groupsLoad)
            cachedGroupsLoad = groupsLoad
        }
        // Groups for this page are loaded into pageGroupsState, which starts from emptyList().
        // Loading runs again when the page, the tab or the current page changes.
        androidx.compose.runtime.v0_2.e(pageKey4, tabKey, currentPageKey4, cachedGroupsLoad as suspend CoroutineScope.() -> Unit, comp)
        val loadingState: State<Any?> = n6.b_2.c(viewModel.loading, null, comp, 0, 7)
        val loadingMoreState: State<Any?> = n6.b_2.c(viewModel.loadingMore, null, comp, 0, 7)
        val hasMoreState: State<Any?> = n6.b_2.c(viewModel.hasMore, null, comp, 0, 7)
        val loadFailedState: State<Any?> = n6.b_2.c(viewModel.loadFailed, null, comp, 0, 7)
        // Every flag is false unless this page is the current one. For example, page 2 while the
        // current page is 1 reports loading false even while the view model is loading.
        val loading = page == (currentPageState.value as Number).toInt() && (loadingState.value as Boolean)
        val loadingMore = page == (currentPageState.value as Number).toInt() && (loadingMoreState.value as Boolean)
        val hasMore = page == (currentPageState.value as Number).toInt() && (hasMoreState.value as Boolean)
        val loadFailed = page == (currentPageState.value as Number).toInt() && (loadFailedState.value as Boolean)
        // The filter effect is keyed on page, the current page, the media list and the tab, and it
        // receives pageGroupsState, so new media or a tab switch re-derives this page's groups.
        val filterKeys = arrayOfNulls<Any>(4)
        val mediaItemsState = n6.b_2.c(viewModel.mediaItems, null, comp, 0, 7)
        filterKeys[0] = page
        filterKeys[1] = (currentPageState.value as Number).toInt()
        filterKeys[2] = mediaItemsState.value as List<*>
        filterKeys[3] = contentTabState.value as ContentTab
        val filterChanged = (pageBits == 4) or comp.changed(currentPageState) or comp.changed(contentTabState) or comp.changed(mediaItemsState)
        var cachedFilter = comp.rememberedValue()
        if (filterChanged || cachedFilter == emptySlot) {
            val filterEffect = m1_2(page, currentPageState, contentTabState, mediaItemsState, pageGroupsState, null)
            comp.updateRememberedValue(filterEffect)
            cachedFilter = filterEffect
        }
        androidx.compose.runtime.v0_2.g(filterKeys, cachedFilter as suspend CoroutineScope.() -> Unit, comp)
        val listState: androidx.compose.foundation.lazy.LazyListState
        // The lookup is by page, and a missing entry is created and stored during composition, so
        // the same index gets the same list state on later passes.
        if (listStates.containsKey(page)) {
            comp.startReplaceGroup(2019001677)
            comp.Y(false)
            val stored = listStates[page]
            listState = stored!!
        } else {
            comp.startReplaceGroup(2019052021)
            listState = k0.t0_2.a(comp)
            listStates[page] = listState
            comp.Y(false)
        }
        // The inner pager's content receives this page's flags, list state, groups state, list
        // event and tab states, plus the download callbacks and offsets, to pass to each tab.
        n0.d0_2.a(tabPagerState, androidx.compose.foundation.layout.g_2.c, null, null, 0.0f, null, null, false, null, null,
            null,
            l1.g_2.c(1125992201, comp,
                d0_2(viewModel, context, listState, selectedIds, selectionMode, loading, loadingMore, hasMore, loadFailed, colors, page, pages, storagePermissionLauncher, startOffset, endOffset, onDownloadStart, onDownloadEnd, pageGroupsState,
                    listEventState, contentTabState)), comp, 48, 16380)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = e0_2(page, viewModel, context, listStates, selectedIds, selectionMode, colors, pages, storagePermissionLauncher, startOffset, endOffset, onDownloadStart, onDownloadEnd, changed)
    }
}

/**
 * A horizontal lazy row of date chips with 16 content padding and 12 between chips. An effect
 * keyed on selectedIndex scrolls the row, and a gradient brush is built once and shared by all
 * chips. Slot order is items, selectedIndex, onItemClick.
 */
fun DateChipRow(selectedIndex: Int, changed: Int, composer: androidx.compose.runtime.Composer, items: List<*>, onItemClick: (Any?) -> Unit) {
    val comp = composer.x(557237306)
    val dirty = (if (comp.changedInstance(items)) 4 else 2) or changed or (if (comp.changed(selectedIndex)) 32 else 16) or (if (comp.changedInstance(onItemClick)) 256 else 128)
    if (comp.C(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = comp.Q(AppColorSchemeProvider.local) as AppColorScheme
        val listState = k0.t0_2.a(comp)
        val density = comp.Q(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        val indexKey: Int = selectedIndex
        val listStateChanged = comp.changed(listState)
        val indexBits = dirty and 0x70
        // The scroll block is rebuilt when the list state, selectedIndex (32 under 0x70) or
        // density changes.
        val scrollChanged = listStateChanged or (indexBits == 32) or comp.changed(density)
        var cachedScroll = comp.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        if (scrollChanged || cachedScroll == emptySlot) {
            cachedScroll = `BatchDownloadPageScreenKt$f`(listState, selectedIndex, density, null)
            comp.updateRememberedValue(cachedScroll)
        }
        androidx.compose.runtime.v0_2.d(comp, indexKey, cachedScroll as suspend CoroutineScope.() -> Unit)
        var cachedBrush = comp.rememberedValue()
        // The brush is created only when the slot is empty, so all chips share one brush instance
        // for the life of the call site.
        if (cachedBrush == emptySlot) {
            val gradientColors = arrayOfNulls<x1.j0_2>(3)
            val firstColor = c1.i0_2.d(4294944287L)
            gradientColors[0] = x1.j0_2(firstColor)
            val secondColor = c1.i0_2.d(4294914096L)
            gradientColors[1] = x1.j0_2(secondColor)
            val thirdColor = c1.i0_2.d(4288879359L)
            gradientColors[2] = x1.j0_2(thirdColor)
            val colorList = listOf(*gradientColors)
            cachedBrush = x1.w0_2(colorList, null, 0L, 9187343241974906880L)
            comp.updateRememberedValue(cachedBrush)
        }
        val gradientBrush = cachedBrush as x1.d0_2
        val rowModifier = androidx.compose.foundation.layout.f_2.j(androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.Modifier.Companion,
            1.0f), 0.0f, 2f, 0.0f, 8f, 5)
        val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12f))
        val contentPadding = androidx.compose.foundation.layout.f_2.a(16f, 2)
        // The row content is rebuilt when items, selectedIndex, onItemClick (256 under 0x380) or
        // colors changes.
        val contentChanged = comp.changedInstance(items) or (indexBits == 32) or ((dirty and 0x380) == 256) or comp.changed(colors)
        var cachedContent = comp.rememberedValue()
        if (contentChanged || cachedContent == emptySlot) {
            val rowContent = f0_2(items, selectedIndex, onItemClick, colors, gradientBrush)
            comp.updateRememberedValue(rowContent)
            cachedContent = rowContent
        }
        k0.d_2.b(rowModifier, listState, contentPadding, arrangement, null, null, false, null, cachedContent as (Any?) -> Unit, comp, 24966, 488)
    } else {
        comp.skipToGroupEnd()
    }
    val scope = comp.a0()
    if (scope != null) {
        scope.d = g0_2(selectedIndex, changed, items, onItemClick)
    }
}

/**
 * Gives a single 50 ms vibration when a vibrator is available. It uses VibratorManager's default
 * vibrator on API 31 and later and the plain vibrator service before that, and does nothing when
 * neither is found.
 */
fun vibrate(context: Context) {
    try {
        val sdkInt = Build.VERSION.SDK_INT
        var vibrator: Vibrator? = null
        // "vibrator_manager" and "vibrator" are the values of Context.VIBRATOR_MANAGER_SERVICE and
        // Context.VIBRATOR_SERVICE. The is-checks leave vibrator null if the service is missing or
        // of another type.
        if (sdkInt >= 31) {
            val systemService = context.getSystemService("vibrator_manager")
            val manager: VibratorManager?
            if (systemService is VibratorManager) {
                manager = systemService
            } else {
                manager = null
            }
            if (manager != null) {
                vibrator = manager.defaultVibrator
            }
        } else {
            val systemService = context.getSystemService("vibrator")
            if (systemService is Vibrator) {
                vibrator = systemService
            }
        }
        if (vibrator != null) {
            // API 26 and later use a one-shot effect where -1 is
            // VibrationEffect.DEFAULT_AMPLITUDE. The return stops the older vibrate(long) call
            // from also firing.
            if (sdkInt >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(50L, -1))
                return
            }
            // Any exception thrown while getting the service or vibrating is caught and ignored,
            // so a failure leaves the call without effect.
            vibrator.vibrate(50L)
        }
    } catch (e: Exception) {
    }
}
