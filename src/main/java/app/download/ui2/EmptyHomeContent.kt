/*
 * Builds the empty home screen as compiled Compose code: a column with a title, then one block per
 * step of the first guide method. Each block shows the step item and its image. The first step
 * also gets a button that runs a HomeEmptyGuideAction, and the last step ends with a "view more
 * tutorials" button. Both functions read the app colour scheme from a composition local and
 * re-register themselves for restart with their original arguments. Click handlers are cached in
 * the composer's remembered slots.
 */
package app.download.ui2

import app.format.y0_2
import android.content.Context
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.layout.w1_2
import androidx.compose.runtime.d3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t4_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.aigc.MiscValueSupplier
import app.floating.button.HomeEmptyGuideAction
import app.guide.PlayerHolders
import app.theme.AppColorScheme
import app.theme.AppColorSchemeProvider
import app.compose.yd_2
import instagram.video.downloader.story.saver.ig.R
import layout.g_2
import app.actions.d_2
import app.graphics.j0_2

fun EmptyHomeContent(emptyHomeViewModel: DownloadViewModel, composer: Composer, changed: Int) {
    val changed2: Int
    val composerStartRestartGroup = composer.x(-1166991706)
    // If the caller has not already settled bit 6 for the view model, bit 4 (changed instance) or
    // bit 2 (same instance) is added. For example, changed = 0 with the same view model gives
    // changed2 = 2.
    if ((changed and 6) == 0) {
        changed2 = changed or (if (composerStartRestartGroup.changedInstance(emptyHomeViewModel)) 4 else 2)
    } else {
        changed2 = changed
    }
    // With changed2 = 2, (2 and 3) == 2 makes the second argument false, so the body can be
    // skipped. With changed2 = 4 it is true and the column is built.
    if (composerStartRestartGroup.C(changed2 and 1, (changed2 and 3) != 2)) {
        val colors = composerStartRestartGroup.Q(AppColorSchemeProvider.LocalAppColorScheme) as AppColorScheme
        // The Context is needed only by the first step's button action, which is rebuilt when this
        // instance changes.
        val context = composerStartRestartGroup.Q(AndroidCompositionLocals_androidKt.b_5) as Context
        val modifier = androidx.compose.foundation.layout.g_2.c(f_2.h(androidx.compose.ui.Modifier.Companion, 32f, 0.0f, 2), 1.0f)
        val vertical = d_2.a_2.n

        val measurePolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, vertical, composerStartRestartGroup, 48)
        val globalPosition = composerStartRestartGroup.N()
        val localMap = composerStartRestartGroup.T()
        val materializedModifier = androidx.compose.ui.c_2.c(composerStartRestartGroup, modifier)

        val nodeFactory = g_2.a_2.b_5

        // Emit the column layout node
        composerStartRestartGroup.startReusableNode()
        // When R is true the node is made from nodeFactory through z; otherwise useNode reuses the
        // node already in place.
        if (composerStartRestartGroup.R) {
            composerStartRestartGroup.z(nodeFactory)
        } else {
            composerStartRestartGroup.useNode()
        }

        t4_2.a(composerStartRestartGroup, measurePolicy, g_2.a_2.f)
        t4_2.a(composerStartRestartGroup, localMap, g_2.a_2.e_4)

        val setCompositeKeyHash = g_2.a_2.g

        // The composite key hash is written on insertion, or when the remembered value no longer
        // matches globalPosition.
        if (composerStartRestartGroup.R || composerStartRestartGroup.rememberedValue() != globalPosition) {
            androidx.appcompat.widget.d_2.c(globalPosition, composerStartRestartGroup, globalPosition, setCompositeKeyHash)
        }

        t4_2.a(composerStartRestartGroup, materializedModifier, g_2.a_2.d_4)
        // The title uses R.string.how_download, drawn in textPrimary at size l00.d_2.e(20).
        yd_2.c(cr.i_2.f(composerStartRestartGroup, R.string.how_download), androidx.compose.foundation.layout.g_2.t(androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), d_2.a_2.e, 2), colors.textPrimary, null, l00.d_2.e(20), null, e3.q_2.k, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 1597488, 0, 262056)
        w1_2.d(composerStartRestartGroup, androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.Modifier.Companion, 16f))
        composerStartRestartGroup.startReplaceGroup(-870433761)
        // The guide data is read once per composition from the current value. first() throws
        // NoSuchElementException if there are no methods, so at least one must exist.
        val steps = PlayerHolders.guideData.value.methods.first().steps
        composerStartRestartGroup.startReplaceGroup(-870433151)
        // Every step emits its StepItem and then its image, scaled with ContentScale.FillWidth
        // from the step's imageRes.
        steps.forEachIndexed { index, guideMethodStep ->
            StepItem(index, guideMethodStep, composerStartRestartGroup, 0)
            y0_2.a(v2.c_2.a(guideMethodStep.imageRes, 0, composerStartRestartGroup), null, androidx.compose.foundation.layout.g_2.f(f_2.h(com.mbridge.msdk.dycreator.baseview.b_2.a(androidx.compose.ui.Modifier.Companion, 8f, composerStartRestartGroup, androidx.compose.ui.Modifier.Companion, 1.0f), 18f, 0.0f, 2), 100f, 0.0f, 2), null, androidx.compose.ui.layout.ContentScale.FillWidth, 0.0f, null, composerStartRestartGroup, 25008, 104)
            val empty = Composer.Empty
            // Only the first step gets the 12f spacer and the open-Instagram button. Other steps
            // open an empty replace group, so the group structure stays balanced.
            if (index == 0) {
                composerStartRestartGroup.startReplaceGroup(1093340781)
                w1_2.d(composerStartRestartGroup, androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.Modifier.Companion, 12f))
                // `or` does not short-circuit, so both changedInstance checks run on every
                // composition.
                val inputsChanged = composerStartRestartGroup.changedInstance(emptyHomeViewModel) or composerStartRestartGroup.changedInstance(context)
                var onOpenInstagram = composerStartRestartGroup.rememberedValue()
                // The action is rebuilt when either the view model or the Context is a new
                // instance, or on first composition. For example, a new view model produces a new
                // HomeEmptyGuideAction(1, ...).
                if (inputsChanged || onOpenInstagram == empty) {
                    onOpenInstagram = HomeEmptyGuideAction(1, emptyHomeViewModel, context)
                    composerStartRestartGroup.updateRememberedValue(onOpenInstagram)
                }
                yd_2.c(cr.i_2.f(composerStartRestartGroup, R.string.open_instagram_copy_link), androidx.compose.foundation.layout.g_2.t(f_2.h(androidx.compose.foundation.a_2.b(f_2.h(androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.g_2.c(androidx.media3.exoplayer.source.j_2.a(androidx.compose.ui.Modifier.Companion, null, false, onOpenInstagram as () -> Unit, 7), 1.0f), 48f), 18f, 0.0f, 2), colors.buttonBackground, q0.f_2.b(12f)), 16f, 0.0f, 2), d_2.a_2.e, 2), j0_2.d, null, l00.d_2.e(17), null, e3.q_2.j, 0L, null, l3.h_2(3), 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 1597824, 0, 261032)
            } else {
                composerStartRestartGroup.startReplaceGroup(1090180455)
            }
            composerStartRestartGroup.Y(false)

            // Steps before the last end with a 24f call. The last step instead gets a 24f spacer,
            // the tutorials button and a closing 12f call.
            if (index != steps.lastIndex) {
                composerStartRestartGroup.startReplaceGroup(1094555702)
                com.android.now.aiservice.core.a_2.c(androidx.compose.ui.Modifier.Companion, 24f, composerStartRestartGroup, false)
            } else {
                composerStartRestartGroup.startReplaceGroup(1094651647)
                w1_2.d(composerStartRestartGroup, androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.Modifier.Companion, 24f))
                var onViewMore = composerStartRestartGroup.rememberedValue()
                // This remembered value has no inputs, so the MiscValueSupplier(2) made on first
                // composition is reused on every later composition.
                if (onViewMore == empty) {
                    onViewMore = MiscValueSupplier(2)
                    composerStartRestartGroup.updateRememberedValue(onViewMore)
                }
                ViewMoreTutorialsButton(onViewMore as () -> Unit, composerStartRestartGroup, 6)
                com.android.now.aiservice.core.a_2.c(androidx.compose.ui.Modifier.Companion, 12f, composerStartRestartGroup, false)
            }
        }
        com.google.firebase.crashlytics.internal.model.a_2.b(composerStartRestartGroup, false, false, true)
    } else {
        // When the inputs are unchanged, skipToGroupEnd keeps the previously emitted content
        // instead of rebuilding the column.
        composerStartRestartGroup.skipToGroupEnd()
    }
    // Register the restart lambda used on recomposition
    val scope = composerStartRestartGroup.a0()
    // The original changed value is stored, not changed2, so a restart recomputes the view model
    // bits itself.
    if (scope != null) {
        scope.d = StateContentLambda(emptyHomeViewModel, changed)
    }
}

fun ViewMoreTutorialsButton(onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerStartRestartGroup = composer.x(-629272281)
    // No bits are added for onClick here. With changed = 2 the check's second argument is false,
    // while changed = 6 from EmptyHomeContent makes it true.
    if (composerStartRestartGroup.C(changed and 1, (changed and 3) != 2)) {
        val colors = composerStartRestartGroup.Q(AppColorSchemeProvider.LocalAppColorScheme) as AppColorScheme

        val text = cr.i_2.f(composerStartRestartGroup, R.string.view_more_tutorials)
        val textColor = colors.accent
        val fontSize = l00.d_2.e(12)
        val fontWeight = e3.q_2.d

        // The wrapper is created only when the slot is empty. It keeps calling the onClick
        // captured on first composition.
        var clickAction = composerStartRestartGroup.rememberedValue()
        if (clickAction == Composer.Empty) {
            clickAction = { onClick() }
            composerStartRestartGroup.updateRememberedValue(clickAction)
        }

        // The text is drawn in the accent colour at size 12. It is clickable through the
        // remembered wrapper and framed by a 1f accent border with an 8f rounded shape.
        yd_2.c(
            text,
            androidx.compose.foundation.layout.g_2.t(f_2.g(a0.p_2.a(androidx.compose.foundation.a_2.b(androidx.media3.exoplayer.source.j_2.a(androidx.compose.ui.Modifier.Companion, null, false, clickAction as () -> Unit, 5), j0_2.g, q0.f_2.b(8f)), 1f, colors.accent, q0.f_2.b(8f)), 24f, 8f), d_2.a_2.e, 2),
            textColor, null, fontSize, null, fontWeight, 0L, null, l3.h_2(3), 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 1597440, 0, 261032
        )
    } else {
        composerStartRestartGroup.skipToGroupEnd()
    }

    // Register the restart lambda used on recomposition
    val scope = composerStartRestartGroup.a0()
    // On restart the scope rebuilds this call from changed and onClick through d3_2.
    if (scope != null) {
        scope.d = d3_2(changed, 2, onClick)
    }
}
