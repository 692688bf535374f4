/*
 * Draws a language-request sheet as a composable lambda: a close icon wired to onClose, a title, a
 * text field bound to inputState, and a submit button wired to onSubmit through
 * NonBlankInputAction. Everything is emitted into one layout node opened with startReusableNode
 * and closed by endNode at the end of invoke, so the two must stay paired. Callbacks are cached in
 * the composer's remembered slots, which are read by position, so the order of the rememberedValue
 * calls must not change between compositions. The field writes inputState, and the button reads it
 * for both its color and its action.
 */
package app.language

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.w1_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.g4_2
import app.compose.yd_2
import app.callbacks2.DeferredInvoker
import filecache.StateSetter
import instagram.video.downloader.story.saver.ig.R
import app.theme.AppColorScheme
import app.task.ui.ButtonWithDefaults

class LanguageSheetContent(
    val colors: AppColorScheme,
    val onClose: () -> Unit,
    val onSubmit: (String) -> Unit,
    val inputState: MutableState<String>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped, keeping the previous output, when skipping is allowed and the flags
        // report no change. For example, changed = 2 gives (2 and 3) == 2, so the first argument
        // is false; changed = 0 forces the body to run.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp).background(colors.pageBg, RoundedCornerShape(24.dp))
        val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
        // Column layout node holding the sheet content
        val measurePolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment, composer, 48)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(modifier)
        val factoryFn = ComposeUiNode.Constructor
        // invalidApplier reports an error when the composer has no applier, since a layout node
        // cannot be emitted without one.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new node is created; on recomposition the existing node is reused
        // and only updated by the setters below.
        if (composer.inserting) {
            composer.createNode(factoryFn)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied only on insertion or when it differs from the remembered value,
        // so unchanged recompositions skip this write.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            i0.v1_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        w1_2.d(composer, Modifier.height(12.dp))
        val painterImage = painterResource(R.drawable.ic_close_white, composer, 6)
        val newUpdateCallback = composer.changed(onClose)
        var newUpdateCallback1 = composer.rememberedValue()
        val empty = Composer.Empty
        // The close callback is rebuilt only on first composition or when onClose changed, so the
        // icon keeps the same lambda instance across recompositions.
        if (newUpdateCallback || newUpdateCallback1 == empty) {
            newUpdateCallback1 = DeferredInvoker(onClose, 1)
            composer.updateRememberedValue(newUpdateCallback1)
        }
        g4_2.a(
            painterImage,
            "Selected",
            androidx.media3.exoplayer.source.j_2.a(Modifier, null, false, newUpdateCallback1 as () -> Unit, 7)
                .padding(end = 12.dp)
                .then(HorizontalAlignElement(androidx.compose.ui.Alignment.End))
                .size(24.dp),
            colors.iconTint,
            composer,
            48,
            0
        )
        val titleText = cr.i_2.f(composer, R.string.tell_us_language)
        val titleFontSize = 17.sp
        val titleFontWeight = e3.q_2.f
        val titleColor = colors.mainText
        yd_2.c(
            titleText,
            androidx.compose.foundation.layout.g_2.t(Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp), androidx.compose.ui.Alignment.Center, 2),
            titleColor,
            null,
            titleFontSize,
            null,
            titleFontWeight,
            0L,
            null,
            l3.h_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            1597488,
            0,
            261032
        )
        w1_2.d(composer, Modifier.height(24.dp))
        // Reading inputState.value here ties this scope to the state, so each edit recomposes the
        // sheet and refreshes both the field text and the button color.
        val searchPlaceholder = inputState.value
        val newUpdateCallback2 = composer.rememberedValue()
        var newUpdateCallback2WithDefault = newUpdateCallback2
        // The setter is created on first composition only; no changed() check guards this slot, so
        // every later recomposition reuses it.
        if (newUpdateCallback2WithDefault == empty) {
            newUpdateCallback2WithDefault = StateSetter(inputState, 2)
            composer.updateRememberedValue(newUpdateCallback2WithDefault)
        }
        SearchField(searchPlaceholder, newUpdateCallback2WithDefault as (String) -> Unit, composer, 48)
        w1_2.d(composer, Modifier.height(16.dp))
        val fillModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp)
        val submitText = cr.i_2.f(composer, R.string.submit)
        val onPrimary = x1.j0_2.d
        // Only the color depends on the input: "  " is blank and gives buttonDisableBg, while "fr"
        // gives primary; the click action is passed in either case.
        val buttonColor = if (!inputState.value.isBlank()) colors.primary else colors.buttonDisableBg
        val newUpdateCallback3 = composer.changed(onSubmit)
        var newUpdateCallback3WithDefault = composer.rememberedValue()
        // Only onSubmit is checked for changes; inputState is not, so the cached action keeps the
        // state object it was built with.
        if (newUpdateCallback3 || newUpdateCallback3WithDefault == empty) {
            newUpdateCallback3WithDefault = NonBlankInputAction(inputState, onSubmit)
            composer.updateRememberedValue(newUpdateCallback3WithDefault)
        }
        ButtonWithDefaults(fillModifier, submitText, null, buttonColor, 0L, null, onPrimary, 0.0f, 0L, 0L, newUpdateCallback3WithDefault as (() -> Unit), composer, 1572870, 0, 4020)
        w1_2.d(composer, Modifier.height(24.dp))
        // Closes the node opened by startReusableNode; every child emitted above, down to the last
        // spacer, belongs to it.
        composer.endNode()
    }
}
