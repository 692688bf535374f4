/*
 * Builds the rewards ("welfare") bottom sheet with Jetpack Compose. WelfareSheet resolves a
 * WelfareDialogViewModel and draws nothing while MainUiState.showFromState reports show as false.
 * Otherwise it registers remembered effect objects and hosts a sheet whose content lambda wraps
 * WelfareSheetContent, handing it the viewModel, a scroll state, fromState and showFrom.
 * WelfareContent draws a gradient panel with RewardsHeader, one card per item of WelfareUIState, a
 * footer text and a close icon that calls onClose. Throughout, lambdas and effects are read from
 * rememberedValue and rebuilt only on first composition or when their keyed inputs change, so
 * recompositions reuse the same objects.
 */
package welfare.ui

import app.format.f2_2
import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.State
import androidx.compose.runtime.t4_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.fendaren.LogMessageLambda
import app.guide.RunThenUnit
import app.main.MainUiState
import app.parse.BrowserReloadSupplier
import app.parse.ParseActionLambda2
import app.preload.ResourceImageView
import app.ui.handlers.BrowserLaunchAction
import app.welfare.data.AdFromSource
import app.compose.c7_2
import app.compose.g4_2
import app.compose.yd_2
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.data.ShowFrom
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import selnevia.instagram.video.downloader.photo.welfare.state.HvlaFloatingTrialUIState
import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState
import selnevia.instagram.video.downloader.photo.welfare.state.NoAdsUIState
import selnevia.instagram.video.downloader.photo.welfare.state.NotificationUIState
import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareUIState
import kotlin.coroutines.Continuation
import reward.RewardStatus
import welfare.cards.GameCard
import welfare.cards.NoAdsWelfare
import welfare.ui2.NotificationCard
import welfare.cards.SkinWelfare
import welfare.ui2.WelfareReward
import gift.dialog.HvlaFloatingTrialContent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory

object WelfareScreens {
    /**
     * Draws an image and a column holding a title and a description, both inside one box. It takes
     * no data besides the composer and changed, so its output never varies between calls. The only
     * caller shown, WelfareContent, passes 0 for changed.
     */
    @JvmStatic
    fun RewardsHeader(composer: androidx.compose.runtime.Composer, changed: Int) {
        val restartComposer = composer.x(-633978537)
        // With changed = 0, both arguments here are 0 and false, since changed and 1 is 0 and
        // changed != 0 is false.
        if (restartComposer.C(changed and 1, changed != 0)) {
            val modifier = androidx.compose.ui.Modifier.Companion
            val boxModifier = androidx.compose.foundation.layout.g_2.c(modifier, 1.0f)
            val boxPolicy = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val boxKeyHash = restartComposer.N()
            val boxLocals = restartComposer.T()
            val boxMaterialized = androidx.compose.ui.c_2.c(restartComposer, boxModifier)
            val nodeFactory = p2.g_2.a_2.b_5
            restartComposer.startReusableNode()
            if (restartComposer.R) {
                restartComposer.z(nodeFactory)
            } else {
                restartComposer.useNode()
            }
            val setMeasurePolicy = p2.g_2.a_2.f
            t4_2.a(restartComposer, boxPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.a_2.e_4
            t4_2.a(restartComposer, boxLocals, setLocals)
            val setKeyHash = p2.g_2.a_2.g
            if (restartComposer.R || restartComposer.rememberedValue() != boxKeyHash) {
                androidx.appcompat.widget.d_2.c(boxKeyHash, restartComposer, boxKeyHash, setKeyHash)
            }
            val setModifier = p2.g_2.a_2.d_4
            t4_2.a(restartComposer, boxMaterialized, setModifier)
            val imageModifier = androidx.compose.foundation.layout.g_2.c(modifier, 1.0f)
            val unit = Unit
            // On first composition the slot holds Composer.Empty, so NoOpPointerHandler is stored.
            // Every later recomposition reads back that same object instead of storing it again.
            var pointerHandler = restartComposer.rememberedValue()
            if (pointerHandler === androidx.compose.runtime.Composer.Empty) {
                pointerHandler = NoOpPointerHandler
                restartComposer.updateRememberedValue(pointerHandler)
            }
            // The image uses welfare_dialog_top_image scaled with ContentScale.FillWidth and
            // carries the remembered pointer handler. The ints 3504 and 48 are flag values passed
            // through unchanged.
            ResourceImageView.showResourceImage(
                j2.m0_2.a(imageModifier, unit, pointerHandler as PointerInputEventHandler),
                R.drawable.welfare_dialog_top_image,
                null,
                androidx.compose.ui.layout.ContentScale.FillWidth,
                restartComposer,
                3504,
                48
            )
            // These four values and the flag 8 shape the column modifier. The column is the second
            // child of the box opened above, added after the image.
            val horizontalPadding = 16f
            val columnModifier = androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.layout.g_2.c(modifier, 1.0f),
                horizontalPadding,
                167f,
                horizontalPadding,
                0.0f,
                8
            )
            // Both texts are stacked with Arrangement.Top and centered with
            // Alignment.CenterHorizontally.
            val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.CenterHorizontally, restartComposer, 48)
            val columnKeyHash = restartComposer.N()
            val columnLocals = restartComposer.T()
            val columnMaterialized = androidx.compose.ui.c_2.c(restartComposer, columnModifier)
            restartComposer.startReusableNode()
            if (restartComposer.R) {
                restartComposer.z(nodeFactory)
            } else {
                restartComposer.useNode()
            }
            t4_2.a(restartComposer, columnPolicy, setMeasurePolicy)
            t4_2.a(restartComposer, columnLocals, setLocals)
            if (restartComposer.R || restartComposer.rememberedValue() != columnKeyHash) {
                androidx.appcompat.widget.d_2.c(columnKeyHash, restartComposer, columnKeyHash, setKeyHash)
            }
            t4_2.a(restartComposer, columnMaterialized, setModifier)
            // The title uses size 20 and weight e3.q_2.k. Both texts share textColor and the
            // l3.h_2(3) argument.
            val title = cr.i_2.f(restartComposer, R.string.rewards_for_downloads)
            val textColor = x1.j0_2.d
            yd_2.c(
                title, null, textColor, null, l00.d_2.e(20), null, e3.q_2.k, 0L, null, l3.h_2(3), 0L, 0, false, 0, 0,
                null, null, restartComposer, 1597824, 0, 261034
            )
            // The description string is fetched through a helper that also receives the modifier
            // and 6. It uses size 15 and passes null where the title passes a weight.
            yd_2.c(
                com.vungle.ads.internal.util.d_2.a(modifier, 6, restartComposer, R.string.rewards_for_downloads_desc, restartComposer),
                null, textColor, null, l00.d_2.e(15), null, null, 0L, null, l3.h_2(3), 0L, 0, false, 0, 0,
                null, null, restartComposer, 24960, 0, 261098
            )
            restartComposer.Y(true)
            restartComposer.Y(true)
        } else {
            restartComposer.skipToGroupEnd()
        }
        // This runs on both the drawing path and the skipToGroupEnd path. The stored
        // WelfarePreview is built without arguments because this function has no parameters to
        // capture.
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = WelfarePreview()
        }
    }

    /**
     * Resolves the view model and decides from showFrom whether anything is drawn. If it is, it
     * registers four remembered effect objects and emits the sheet, whose content is
     * WelfareSheetContent. Whichever path is taken, the viewModel finally used is the one captured
     * by the object stored at the end.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun WelfareSheet(viewModel: WelfareDialogViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) {
        val restartComposer = composer.x(370441536)
        // Or-ing in 2 fixes the low bits so that (dirty and 3) is 2 or 3. For example, changed = 0
        // gives dirty 2 and a false second argument, while changed = 1 gives dirty 3 and a true
        // one.
        val dirty = changed or 2
        var currentViewModel = viewModel
        if (restartComposer.C(dirty and 1, (dirty and 3) != 2)) {
            restartComposer.y0()
            // When bit 1 of changed is set and f0() is false, the passed viewModel is kept. In the
            // other case the parameter is ignored, and a WelfareDialogViewModel is obtained from
            // the current ViewModelStoreOwner.
            if ((changed and 1) != 0 && !restartComposer.f0()) {
                restartComposer.skipToGroupEnd()
                currentViewModel = viewModel
            } else {
                restartComposer.H(1729797275)
                // Without a ViewModelStoreOwner in composition, this throws IllegalStateException
                // and no sheet is composed.
                val owner = q6.a_2.a(restartComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // creation extras; any other owner gets the fixed fallback p6.a_2.a_3.b.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    p6.a_2.a_3.b
                }
                val created = q6.b_2.a(WelfareDialogViewModel::class, owner, null, extras, restartComposer)
                restartComposer.Y(false)
                // The unchecked cast relies on q6.b_2.a having been asked for
                // WelfareDialogViewModel::class.
                currentViewModel = created as WelfareDialogViewModel
            }
            restartComposer.Z()
            // The show flag is read from MainUiState, not from the view model. Setting
            // ShowFrom.show to false hides the whole sheet regardless of viewModel state.
            val showFrom = n6.b_2.c(MainUiState.showFromState, null, restartComposer, 0, 7)
            // Nothing is drawn unless the sheet was asked to show.
            if (!(showFrom.value as ShowFrom).show) {
                // The hidden path returns early in both branches. It stores ParseActionLambda2
                // with the same viewModel and changed, instead of the WelfareHeaderWrapper stored
                // at the end of the visible path.
                val hiddenScope = restartComposer.a0()
                if (hiddenScope != null) {
                    hiddenScope.d = ParseActionLambda2(currentViewModel, changed)
                    return
                }
                return
            }
            // fromState comes from the resolved view model. It is only forwarded into the sheet
            // content, together with showFrom.
            val fromState = n6.b_2.c(currentViewModel!!.fromState, null, restartComposer, 0, 7)
            val lifecycleOwner = restartComposer.Q(n6.k_2.a) as LifecycleOwner
            // WelfareResumeEffect is rebuilt when either the LifecycleOwner instance or the view
            // model instance changes. lifecycleOwner is also the key handed to v0_2.d along with
            // it.
            val ownerChanged = restartComposer.changedInstance(lifecycleOwner) or restartComposer.changedInstance(currentViewModel)
            var resumeEffect = restartComposer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (ownerChanged || resumeEffect === empty) {
                resumeEffect = WelfareResumeEffect(lifecycleOwner, currentViewModel, null)
                restartComposer.updateRememberedValue(resumeEffect)
            }
            androidx.compose.runtime.v0_2.d(restartComposer, lifecycleOwner, resumeEffect as Function2<Any?, Any?, Any?>)
            val unit = Unit
            // WelfareShowLogger captures the showFrom State and is rebuilt only when changed
            // reports that State as different.
            val showFromChanged = restartComposer.changed(showFrom)
            var showLogger = restartComposer.rememberedValue()
            if (showFromChanged || showLogger === empty) {
                showLogger = WelfareShowLogger(showFrom, null)
                restartComposer.updateRememberedValue(showLogger)
            }
            androidx.compose.runtime.v0_2.d(restartComposer, unit, showLogger as Function2<Any?, Any?, Any?>)
            // HvlaWelfareViewLogger and WelfareRefreshEffect below are built once and handed over
            // with Unit, so later recompositions reuse the first objects.
            var viewLogger = restartComposer.rememberedValue()
            if (viewLogger === empty) {
                viewLogger = HvlaWelfareViewLogger(2, null)
                restartComposer.updateRememberedValue(viewLogger)
            }
            androidx.compose.runtime.v0_2.d(restartComposer, unit, viewLogger as Function2<Any?, Any?, Any?>)
            var refreshEffect = restartComposer.rememberedValue()
            if (refreshEffect === empty) {
                refreshEffect = WelfareRefreshEffect(2, null)
                restartComposer.updateRememberedValue(refreshEffect)
            }
            androidx.compose.runtime.v0_2.d(restartComposer, unit, refreshEffect as Function2<Any?, Any?, Any?>)
            // The scrollState created here is the same object given both to the derived State and
            // to WelfareSheetContent.
            val sheetState = c7_2.g(6, 2, restartComposer)
            val scrollState = f2_2.a(0, 1, restartComposer)
            // The State is built once from scrollState via LogMessageLambda(scrollState, 4). Its
            // Boolean value is re-read on every composition and passed as the fifth argument of
            // the sheet call.
            var scrollDerivedState = restartComposer.rememberedValue()
            if (scrollDerivedState === empty) {
                scrollDerivedState = c4_2.e(LogMessageLambda(scrollState, 4))
                restartComposer.updateRememberedValue(scrollDerivedState)
            }
            val scrollDerived = (scrollDerivedState as State<*>).value as Boolean
            val sheetColor = x1.j0_2.g
            // BrowserReloadSupplier(2) is built once and becomes the sheet's first argument, cast
            // to Function0<Unit>.
            var dismissRequest = restartComposer.rememberedValue()
            if (dismissRequest === empty) {
                dismissRequest = BrowserReloadSupplier(2)
                restartComposer.updateRememberedValue(dismissRequest)
            }
            // The sheet receives the dismiss action, sheetState, the derived Boolean and
            // sheetColor. Its content is a lambda keyed by -1105997278 wrapping
            // WelfareSheetContent(currentViewModel, scrollState, fromState, showFrom). The last
            // four ints are flag values passed through.
            c7_2.a(
                dismissRequest as Function0<Unit>,
                null,
                sheetState,
                0.0f,
                scrollDerived,
                null,
                sheetColor,
                0L,
                0.0f,
                0L,
                null,
                null,
                null,
                l1.g_2.c(-1105997278, restartComposer, WelfareSheetContent(currentViewModel, scrollState, fromState, showFrom)),
                restartComposer,
                1572870,
                3078,
                7082
            )
        } else {
            // On this path the caller's viewModel is kept as given. It is what the object stored
            // below captures.
            restartComposer.skipToGroupEnd()
            currentViewModel = viewModel
        }
        // WelfareHeaderWrapper captures the resolved viewModel and the original changed, not
        // dirty.
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = WelfareHeaderWrapper(currentViewModel, changed)
        }
    }

    /**
     * Forwards pointer handling to e0.i2_2.e with a new NoOpDrawListener and the 14 flag. It
     * follows the Kotlin suspend convention for its return value.
     */
    object NoOpPointerHandler : PointerInputEventHandler {
        override fun invoke(scope: j2.d0_2, continuation: Continuation<in Unit>): Any? {
            val result = e0.i2_2.e(scope, NoOpDrawListener(), null, null, continuation, 14)
            // If e0.i2_2.e suspends, the COROUTINE_SUSPENDED marker is returned so the caller's
            // coroutine resumes later. A direct completion is reported as Unit.
            if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }
    }

    /**
     * Draws the rewards panel: a gradient box holding a scrollable column and a close icon. The
     * column contains RewardsHeader, one card per item of state.items in list order, and a footer.
     * Each card's click action is remembered per item slot and rebuilt when its keyed inputs
     * change. onClose is reachable only through the close icon and the HvlaFloatingTrial action.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun WelfareContent(
        viewModel: WelfareDialogViewModel,
        state: WelfareUIState,
        scrollState: a0.i2_2,
        onClose: Function0<Unit>,
        from: AdFromSource,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val restartComposer = composer.x(-1444527778)
        // Each parameter has a three-bit slot in dirty: viewModel at 2/4, state at 16/32,
        // scrollState at 128/256, from at 8192/16384. The lower value of each pair means
        // unchanged. onClose's slot (1024/2048) is never tested here and comes only from changed.
        val dirty = changed or (if (restartComposer.changedInstance(viewModel)) 4 else 2) or
            (if (restartComposer.changedInstance(state)) 32 else 16) or
            (if (restartComposer.changed(scrollState)) 256 else 128) or
            (if (restartComposer.changed(from.ordinal)) 16384 else 8192)
        // 0x2493 keeps bit 0 plus the lower bit of each slot, and 9362 (0x2492) is the value when
        // every slot reads unchanged. For example, if only state changed, dirty carries 32 instead
        // of 16, the masked value is 9346, and the second argument is true.
        if (restartComposer.C(dirty and 1, (dirty and 0x2493) != 9362)) {
            // Context and Configuration are read from composition locals. screenHeightDp is in dp.
            val context = restartComposer.Q(AndroidCompositionLocals_androidKt.b_5) as Context
            val screenHeight = (restartComposer.Q(AndroidCompositionLocals_androidKt.a_5) as Configuration).screenHeightDp.toFloat()
            // This State is read once here. Only the LoginFreeUIState branch uses its RewardStatus
            // value.
            val rewardStatusState = n6.b_2.c(viewModel.rewardStatus, null, restartComposer, 0, 7)
            val modifier = androidx.compose.ui.Modifier.Companion
            // The fourth value passed is screenHeightDp minus 50, so a 780-dp screen gives 730.
            val sheetModifier = androidx.compose.foundation.layout.g_2.f(
                androidx.compose.foundation.layout.g_2.c(modifier, 1.0f),
                0.0f,
                screenHeight - 50,
                1
            )
            // The two fixed colors become a two-stop gradient in list order: first topColor, then
            // bottomColor.
            val topColor = c1.i0_2.d(4279767878L)
            val firstColor = x1.j0_2(topColor)
            val bottomColor = c1.i0_2.d(4280425310L)
            val secondColor = x1.j0_2(bottomColor)
            val gradientColors = arrayOf(firstColor, secondColor)
            val gradient = x1.d0_2.a_2.d(listOf(*gradientColors))
            val largeDp = 24f
            // The shape receives 24, 24, 0, 0, so only its first two corner values are rounded.
            val backgroundModifier = androidx.compose.foundation.a_2.a(
                sheetModifier,
                gradient,
                q0.f_2.c(largeDp, largeDp, 0.0f, 0.0f, 12),
                4
            )
            val boxPolicy = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val boxKeyHash = restartComposer.N()
            val boxLocals = restartComposer.T()
            val boxMaterialized = androidx.compose.ui.c_2.c(restartComposer, backgroundModifier)
            val nodeFactory = p2.g_2.a_2.b_5
            restartComposer.startReusableNode()
            if (restartComposer.R) {
                restartComposer.z(nodeFactory)
            } else {
                restartComposer.useNode()
            }
            val setMeasurePolicy = p2.g_2.a_2.f
            t4_2.a(restartComposer, boxPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.a_2.e_4
            t4_2.a(restartComposer, boxLocals, setLocals)
            val setKeyHash = p2.g_2.a_2.g
            if (restartComposer.R || restartComposer.rememberedValue() != boxKeyHash) {
                androidx.appcompat.widget.d_2.c(boxKeyHash, restartComposer, boxKeyHash, setKeyHash)
            }
            val setModifier = p2.g_2.a_2.d_4
            t4_2.a(restartComposer, boxMaterialized, setModifier)
            // Despite the variable name, the value is Alignment.BottomCenter. The column is
            // aligned with it inside the box.
            val topCenter = androidx.compose.ui.Alignment.BottomCenter
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // scrollState is the same object WelfareSheet created, so the column's scroll position
            // feeds the Boolean read there.
            val columnModifier = f2_2.c(
                androidx.compose.foundation.layout.g_2.c(boxScope.h(modifier, topCenter), 1.0f),
                scrollState,
                false,
                14
            )
            val spacing = 16f
            // Children are spaced 16 apart. The same 16 is reused below for the card and footer
            // modifiers and the close icon offsets.
            val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing)), androidx.compose.ui.Alignment.Start, restartComposer, 6)
            val columnKeyHash = restartComposer.N()
            val columnLocals = restartComposer.T()
            val columnMaterialized = androidx.compose.ui.c_2.c(restartComposer, columnModifier)
            restartComposer.startReusableNode()
            if (restartComposer.R) {
                restartComposer.z(nodeFactory)
            } else {
                restartComposer.useNode()
            }
            t4_2.a(restartComposer, columnPolicy, setMeasurePolicy)
            t4_2.a(restartComposer, columnLocals, setLocals)
            if (restartComposer.R || restartComposer.rememberedValue() != columnKeyHash) {
                androidx.appcompat.widget.d_2.c(columnKeyHash, restartComposer, columnKeyHash, setKeyHash)
            }
            t4_2.a(restartComposer, columnMaterialized, setModifier)
            // The header is always the first child of the column, ahead of every card.
            RewardsHeader(restartComposer, 0)
            // Each item type opens its own replace group with a distinct key, so switching an
            // item's type does not reuse the previous type's remembered click action.
            restartComposer.startReplaceGroup(-469731733)
            val empty = androidx.compose.runtime.Composer.Empty
            // Cards follow state.items order. An empty list leaves only the header, the footer and
            // the close icon.
            for (item in state.items) {
                when (item) {
                    is HvlaFloatingTrialUIState -> {
                        restartComposer.startReplaceGroup(-99287524)
                        val cardModifier = androidx.compose.foundation.layout.f_2.h(
                            androidx.compose.foundation.layout.g_2.c(modifier, 1.0f), spacing, 0.0f, 2
                        )
                        // This action is rebuilt only when the viewModel or context instance
                        // changes. It captures onClose, but not item or from.
                        val instancesChanged = restartComposer.changedInstance(viewModel) or restartComposer.changedInstance(context)
                        var onClick = restartComposer.rememberedValue()
                        if (instancesChanged || onClick === empty) {
                            onClick = CautiousCompletableObserver(viewModel, context, onClose)
                            restartComposer.updateRememberedValue(onClick)
                        }
                        HvlaFloatingTrialContent.Card(cardModifier, item, onClick as Function0<Unit>, restartComposer, 6)
                        restartComposer.Y(false)
                    }

                    is NoAdsUIState -> {
                        restartComposer.startReplaceGroup(-98674499)
                        val cardModifier = androidx.compose.foundation.layout.f_2.h(
                            androidx.compose.foundation.layout.g_2.c(modifier, 1.0f), spacing, 0.0f, 2
                        )
                        val instancesChanged = restartComposer.changedInstance(viewModel) or restartComposer.changedInstance(context)
                        // (dirty and 0xe000) isolates the from slot, and 16384 means from.ordinal
                        // changed. For example, a new source sets that slot to 16384, so the
                        // action is rebuilt with the new from even if item is equal.
                        val inputsChanged = restartComposer.changed(item) or instancesChanged or ((dirty and 0xe000) == 16384)
                        var onClick = restartComposer.rememberedValue()
                        if (inputsChanged || onClick === empty) {
                            onClick = BrowserLaunchAction(viewModel, context, item, from)
                            restartComposer.updateRememberedValue(onClick)
                        }
                        NoAdsWelfare.Card(cardModifier, item, onClick as Function0<Unit>, restartComposer, 6)
                        restartComposer.Y(false)
                    }

                    is LoginFreeUIState -> {
                        restartComposer.startReplaceGroup(-98179584)
                        val cardModifier = androidx.compose.foundation.layout.f_2.h(
                            androidx.compose.foundation.layout.g_2.c(modifier, 1.0f), spacing, 0.0f, 2
                        )
                        // The reward status is passed into the LoginFree card as well as being
                        // available to its click action's view model.
                        val rewardStatus = rewardStatusState.value as RewardStatus
                        val instancesChanged = restartComposer.changedInstance(viewModel) or restartComposer.changedInstance(context)
                        val inputsChanged = restartComposer.changed(item) or instancesChanged or ((dirty and 0xe000) == 16384)
                        var onClick = restartComposer.rememberedValue()
                        if (inputsChanged || onClick === empty) {
                            onClick = LoginFreeClickAction(viewModel, context, item, from)
                            restartComposer.updateRememberedValue(onClick)
                        }
                        WelfareReward.Card(cardModifier, item, rewardStatus, onClick as Function0<Unit>, restartComposer, 6)
                        restartComposer.Y(false)
                    }

                    is GameUIState -> {
                        restartComposer.startReplaceGroup(-97631659)
                        val cardModifier = androidx.compose.foundation.layout.f_2.h(
                            androidx.compose.foundation.layout.g_2.c(modifier, 1.0f), spacing, 0.0f, 2
                        )
                        val instancesChanged = restartComposer.changedInstance(viewModel) or restartComposer.changedInstance(context)
                        val inputsChanged = restartComposer.changed(item) or instancesChanged or ((dirty and 0xe000) == 16384)
                        var onClick = restartComposer.rememberedValue()
                        if (inputsChanged || onClick === empty) {
                            onClick = GameClickAction(viewModel, context, item, from)
                            restartComposer.updateRememberedValue(onClick)
                        }
                        GameCard.Card(cardModifier, item, onClick as Function0<Unit>, restartComposer, 6)
                        restartComposer.Y(false)
                    }

                    is NotificationUIState -> {
                        restartComposer.startReplaceGroup(-97096568)
                        val cardModifier = androidx.compose.foundation.layout.f_2.h(
                            androidx.compose.foundation.layout.g_2.c(modifier, 1.0f), spacing, 0.0f, 2
                        )
                        val instancesChanged = restartComposer.changedInstance(viewModel) or restartComposer.changedInstance(context)
                        val inputsChanged = restartComposer.changed(item) or instancesChanged or ((dirty and 0xe000) == 16384)
                        var onClick = restartComposer.rememberedValue()
                        if (inputsChanged || onClick === empty) {
                            onClick = NotificationClickAction(viewModel, context, item, from)
                            restartComposer.updateRememberedValue(onClick)
                        }
                        NotificationCard.Card(cardModifier, item, onClick as Function0<Unit>, restartComposer, 6)
                        restartComposer.Y(false)
                    }

                    is SkinWelfareUIState -> {
                        restartComposer.startReplaceGroup(-96581472)
                        val cardModifier = androidx.compose.foundation.layout.f_2.h(
                            androidx.compose.foundation.layout.g_2.c(modifier, 1.0f), spacing, 0.0f, 2
                        )
                        val instancesChanged = restartComposer.changedInstance(viewModel) or restartComposer.changedInstance(context)
                        val inputsChanged = restartComposer.changed(item) or instancesChanged or ((dirty and 0xe000) == 16384)
                        var onClick = restartComposer.rememberedValue()
                        if (inputsChanged || onClick === empty) {
                            onClick = SkinClaimAction2(viewModel, context, item, from)
                            restartComposer.updateRememberedValue(onClick)
                        }
                        SkinWelfare.Card(cardModifier, item, onClick as Function0<Unit>, restartComposer, 6)
                        restartComposer.Y(false)
                    }

                    else -> {
                        // Any WelfareUIState item type without a branch here closes its group and
                        // then throws NoWhenBranchMatchedException, aborting composition. A new
                        // item subtype needs its own branch.
                        restartComposer.startReplaceGroup(1520818433)
                        restartComposer.Y(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            restartComposer.Y(false)
            // The footer's color is derived from textColor with 0.5. Its size is 12 and its weight
            // is e3.q_2.j.
            val footer = cr.i_2.f(restartComposer, R.string.new_rewards_expect)
            val textColor = x1.j0_2.d
            val footerColor = x1.j0_2.c(0.5f, textColor)
            val footerSize = l00.d_2.e(12)
            val footerWeight = e3.q_2.j
            yd_2.c(
                footer,
                androidx.compose.foundation.layout.f_2.h(
                    androidx.compose.foundation.layout.g_2.c(modifier, 1.0f), spacing, 0.0f, 2
                ),
                footerColor, null, footerSize, null, footerWeight, 0L, null, l3.h_2(3), 0L, 0, false, 0, 0, null, null,
                restartComposer, 1597872, 0, 261032
            )
            com.android.now.aiservice.core.a_2.c(modifier, spacing, restartComposer, true)
            // Close button pinned to the top-end corner of the sheet.
            val closeIcon = v2.c_2.a(R.drawable.welfare_ic_close, 6, restartComposer)
            // The icon is placed with Alignment.TopEnd in the box rather than in the column, so it
            // does not scroll with the cards. It receives the 24 value and spacing offsets.
            val closeModifier = boxScope.h(
                androidx.compose.foundation.layout.g_2.l(
                    androidx.compose.foundation.layout.f_2.j(modifier, 0.0f, spacing, spacing, 0.0f, 9),
                    largeDp
                ),
                androidx.compose.ui.Alignment.TopEnd
            )
            // The close action is remembered with no keys, so it keeps the onClose captured on
            // first composition.
            var closeClick = restartComposer.rememberedValue()
            if (closeClick === empty) {
                closeClick = RunThenUnit(2, onClose)
                restartComposer.updateRememberedValue(closeClick)
            }
            // The close icon is tinted with the same textColor as the texts. Its null second
            // argument is passed where a description could go.
            g4_2.a(
                closeIcon,
                null,
                androidx.media3.exoplayer.source.j_2.a(closeModifier, null, false, closeClick as Function0<Unit>, 7),
                textColor,
                restartComposer,
                3120,
                0
            )
            restartComposer.Y(true)
        } else {
            restartComposer.skipToGroupEnd()
        }
        // WelfareContentBlock captures all five parameters and the original changed. It is stored
        // on both the drawing and the skipping path.
        val scope = restartComposer.a0()
        if (scope != null) {
            scope.d = WelfareContentBlock(viewModel, state, scrollState, onClose, from, changed)
        }
    }
}
