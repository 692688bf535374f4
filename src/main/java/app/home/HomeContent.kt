/*
 * Composes the home body as a full-size root box. The box holds the background, a top-aligned
 * centered column and, while feedbackEntryVisible is true, a bottom-centered feedback entry. The
 * column stacks an element sized from the status and top bars, the header, an optional no-ads tip,
 * a weighted content box and an element sized by bottomBarHeight. The content box stays blank
 * until the remembered showRecent flag turns true; it then shows recent-download content or the
 * empty state, depending on whether recentList is empty. Each node is started, configured by the
 * same four setters and closed with endNode in nesting order, and click handlers are remembered in
 * the composer.
 */
package app.home

import android.content.Context

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.t4_2
import androidx.compose.ui.Modifier

import app.compose.d6_2

import app.main.AdsTipViewModel
import app.main.HomeNavigator
import app.main.HomeTipsHandler
import app.main.MainViewModel

import app.themes.skin.HomeUiState

import app.home.viewmodel.RecentDownloadsViewModel
import app.home.viewmodel.RecentEmptyViewModel
import com.blankj.utilcode.util.SizeUtils

class HomeContent(
    val onRecentList: HomeViewModel,
    val uiState: MutableState<*>,
    val aiState: AdsTipViewModel,
    val context: Context,
    val viewModel: RecentDownloadsViewModel,
    val mainViewModel: MainViewModel,
    val onTipsClick: HomeTipsHandler,
    val navController: HomeNavigator,
    val recentActions: RecentEmptyViewModel,
    val showIosDialog: MutableState<*>,
    val aiRecommendVisible: androidx.compose.runtime.t1_2,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * p2 and p3 must be the Composer and the Int changed flags, or the casts throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerPadding: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val intValue = changedArg as Int
        // When the flags masked by 0x11 equal 16, the composer may skip the whole body and jump to
        // the group end in the else branch.
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            val fillMaxSize = androidx.compose.foundation.layout.g_2.c
            val topStart = androidx.compose.ui.Alignment.TopStart

            // Root box filling the screen
            val rootPolicy = i0.f_2.d(topStart, false)
            // The key hash and composition locals are read before startReusableNode and are then
            // written onto the node by the setters below.
            val rootHash = composer.compoundKeyHash
            val rootLocals = composer.currentCompositionLocalMap
            val rootModifier = androidx.compose.ui.c_2.c(composer, fillMaxSize)
            // This constructor and the setter references read below are reused for every node this
            // method emits.
            val constructor = p2.g_2.a_2.b_5
            // A node cannot be emitted without an applier; this path throws NullPointerException
            // before any node starts.
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // inserting is true on first composition, so a node is created; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = p2.g_2.a_2.f
            // Each node gets its measure policy, locals, key hash and modifier in this order, and
            // every later node repeats the same sequence.
            t4_2.a(composer, rootPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.a_2.e_4
            t4_2.a(composer, rootLocals, setLocals)
            val setKeyHash = p2.g_2.a_2.g
            // The key hash is written only on insertion or when the remembered value differs from
            // it.
            if (composer.inserting || composer.rememberedValue() != rootHash) {
                i0.v1_2.a(rootHash, composer, rootHash, setKeyHash)
            }
            val setModifier = p2.g_2.a_2.d_4
            t4_2.a(composer, rootModifier, setModifier)
            // The background is emitted first inside the root box, so the column and the feedback
            // entry come after it; it reads the current HomeUiState.
            HomeScreenKt.HomeBackground(uiState.value as HomeUiState, composer, 0)

            // Main column
            val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.CenterHorizontally, composer, 48)
            // The column is arranged from the top and centered horizontally. Its node stays open
            // until the second endNode after the content box.
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = androidx.compose.ui.c_2.c(composer, fillMaxSize)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, columnPolicy, setMeasurePolicy)
            t4_2.a(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                i0.v1_2.a(columnHash, composer, columnHash, setKeyHash)
            }
            t4_2.a(composer, columnModifier, setModifier)
            // Height of the leading element: status bar height plus top bar height in pixels,
            // converted with SizeUtils.px2dp. For example, 72 px plus 168 px at density 3.0 gives
            // 240 / 3 + 0.5, truncated to 80.
            val topHeight = SizeUtils.px2dp(app.core.SystemBars.statusBarHeight() + app.analytics.HomeDimens.topBarHeightPx)
            val modifier = Modifier
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, androidx.compose.foundation.layout.g_2.d(modifier, topHeight))
            HomeScreenKt.HomeHeader(composer, 0)
            val adsState = aiState
            val noAdsTip = n6.b_2.c(adsState.noAdsTip, null, composer, 0, 7)
            val premium = n6.b_2.c(purchase.PurchaseState.premiumFlow(), null, composer, 0, 7)
            // noAdsTip.value is read as a Pair: first is the show flag, and second is a number
            // converted to a Long for NoAdsTip.
            val showTip = (noAdsTip.value as Pair<*, *>).first as Boolean
            val context = this.context
            val empty = Composer.Empty
            // The tip shows only when the flag is true and the premium value is false. Each branch
            // opens a replace group with its own key, and the shared endReplaceGroup below closes
            // it.
            if (showTip && !(premium.value as Boolean)) {
                composer.startReplaceGroup(-55553108)
                val remaining = ((noAdsTip.value as Pair<*, *>).second as Number).toLong()
                // The tip click handler is rebuilt when adsState or context is a different
                // instance, so it does not keep an outdated context.
                val changed = composer.changedInstance(adsState) or composer.changedInstance(context)
                var onTipClick = composer.rememberedValue()
                if (changed || onTipClick == empty) {
                    onTipClick = NoAdsTipClick(adsState, context)
                    composer.updateRememberedValue(onTipClick)
                }
                app.dialog2.NoAdsTipKt.NoAdsTip(remaining, onTipClick as Function0<Any?>, composer, 0)
            } else {
                composer.startReplaceGroup(-67881002)
            }
            composer.endReplaceGroup()
            // Both states are read through value later: recentList as a List and historyLoaded as
            // a Boolean.
            val recentList = n6.b_2.c(app.ui.actions.RecentDownloads.items, null, composer, 0, 7)
            val historyLoaded = n6.b_2.c(app.download3.HistoryStore.loaded, null, composer, 0, 7)
            // showRecent is remembered once and starts false, so the content box stays blank until
            // it turns true; both effects below receive this state.
            var visibleState = composer.rememberedValue()
            if (visibleState == empty) {
                visibleState = androidx.compose.runtime.c4_2.g(false)
                composer.updateRememberedValue(visibleState)
            }
            val showRecent = visibleState as MutableState<*>
            val loaded = historyLoaded.value as Boolean
            // The visibility effect is rebuilt when the historyLoaded state object changes and is
            // handed to v0_2.d together with the current loaded value. The initial effect below is
            // built once and handed over with Unit.
            val loadedChanged = composer.changed(historyLoaded)
            var syncEffect = composer.rememberedValue()
            if (loadedChanged || syncEffect == empty) {
                syncEffect = HomeScreenKt.RecentVisibilityEffect(historyLoaded, showRecent, null)
                composer.updateRememberedValue(syncEffect)
            }
            androidx.compose.runtime.v0_2.d(composer, loaded, syncEffect as Function2<Any?, Any?, Any?>)
            var initialEffect = composer.rememberedValue()
            if (initialEffect == empty) {
                initialEffect = HomeScreenKt.InitialRecentEffect(showRecent, null)
                composer.updateRememberedValue(initialEffect)
            }
            androidx.compose.runtime.v0_2.d(composer, Unit, initialEffect as Function2<Any?, Any?, Any?>)

            // Content box taking the remaining height
            val widthModifier = androidx.compose.foundation.layout.g_2.c(modifier, 1.0f)
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // A full-width modifier combined with a weight of 1.0 and fill true, so the box takes
            // the column height left after the other children.
            val contentModifier = widthModifier.then(LayoutWeightElement(1.0f, true))
            val contentPolicy = i0.f_2.d(topStart, false)
            val contentHash = composer.compoundKeyHash
            val contentLocals = composer.currentCompositionLocalMap
            val contentNodeModifier = androidx.compose.ui.c_2.c(composer, contentModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, contentPolicy, setMeasurePolicy)
            t4_2.a(composer, contentLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentHash) {
                i0.v1_2.a(contentHash, composer, contentHash, setKeyHash)
            }
            t4_2.a(composer, contentNodeModifier, setModifier)
            // Three outcomes, each in its own replace group: showRecent false leaves the box
            // empty, a non-empty recentList shows HomeRecentContent, and an empty one shows
            // HomeEmptyContent.
            if (showRecent.value as Boolean) {
                composer.startReplaceGroup(1898535387)
                val isEmpty = (recentList.value as List<*>).isEmpty()
                val tipsHandler = onTipsClick
                if (!isEmpty) {
                    composer.startReplaceGroup(1898575222)
                    val state = uiState.value as HomeUiState
                    // onSelect is remembered without keys, so it keeps the showIosDialog and
                    // aiRecommendVisible captured on first composition.
                    var onSelect = composer.rememberedValue()
                    if (onSelect == empty) {
                        onSelect = d6_2(1, showIosDialog, aiRecommendVisible)
                        composer.updateRememberedValue(onSelect)
                    }
                    HomeScreenKt.HomeRecentContent(
                        viewModel,
                        mainViewModel,
                        tipsHandler,
                        state,
                        onSelect as Function1<Any?, Any?>,
                        composer,
                        24576
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1899293895)
                    val state = uiState.value as HomeUiState
                    HomeScreenKt.HomeEmptyContent(navController, recentActions, tipsHandler, state, composer, 0)
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(1884923504)
            }
            composer.endReplaceGroup()
            // Closes the content box. The next endNode closes the column, which leaves the
            // feedback entry as a sibling of the column inside the root box.
            composer.endNode()
            // The same bottomBarHeight sizes the trailing element and, plus 12, feeds the feedback
            // entry modifier.
            val bottomBarHeight = app.analytics.HomeDimens.bottomBarHeight
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, androidx.compose.foundation.layout.g_2.d(modifier, bottomBarHeight))
            composer.endNode()
            val feedbackState = onRecentList
            // The feedback entry is composed only while feedbackEntryVisible is true; its effect
            // is built once and handed over with Unit.
            if (n6.b_2.c(feedbackState.feedbackEntryVisible, null, composer, 0, 7).value as Boolean) {
                composer.startReplaceGroup(-673204767)
                var shownEffect = composer.rememberedValue()
                if (shownEffect == empty) {
                    shownEffect = HomeScreenKt.FeedbackEntryEffect(2, null)
                    composer.updateRememberedValue(shownEffect)
                }
                androidx.compose.runtime.v0_2.d(composer, Unit, shownEffect as Function2<Any?, Any?, Any?>)

                // Feedback entry aligned to the bottom, above the bottom bar
                val entryModifier = androidx.compose.foundation.layout.f_2.j(fillMaxSize, 0.0f, 0.0f, 0.0f, bottomBarHeight + 12, 7)
                // The entry box is aligned BottomCenter, and its modifier receives bottomBarHeight
                // + 12, for example 68 when bottomBarHeight is 56.
                val entryPolicy = i0.f_2.d(androidx.compose.ui.Alignment.BottomCenter, false)
                val entryHash = composer.compoundKeyHash
                val entryLocals = composer.currentCompositionLocalMap
                val entryNodeModifier = androidx.compose.ui.c_2.c(composer, entryModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.h_2.d()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                t4_2.a(composer, entryPolicy, setMeasurePolicy)
                t4_2.a(composer, entryLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != entryHash) {
                    i0.v1_2.a(entryHash, composer, entryHash, setKeyHash)
                }
                t4_2.a(composer, entryNodeModifier, setModifier)
                // The click handler is a FeedbackOpenAction of kind 0, rebuilt when feedbackState
                // or context changes instance. Clicking marks feedbackClicked and opens the
                // how-to-use feedback screen.
                val changed = composer.changedInstance(feedbackState) or composer.changedInstance(context)
                var onFeedbackClick = composer.rememberedValue()
                if (changed || onFeedbackClick == empty) {
                    onFeedbackClick = FeedbackOpenAction(0, feedbackState, context)
                    composer.updateRememberedValue(onFeedbackClick)
                }
                HomeScreenKt.HowToUseFeedbackEntry(0, composer, null, onFeedbackClick as Function0<Any?>)
                composer.endNode()
            } else {
                composer.startReplaceGroup(-688277556)
            }
            composer.endReplaceGroup()
            // Closes the root box opened at the start of the body.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
