/*
 * Emits the rating dialog's content by calling the Compose Composer directly. A card node holds a
 * close icon and a column, and the column holds a message picked from the download result and save
 * location, a tip formatted with the app name, a rating area and an optional arrow row. Three
 * MutableState flags choose what appears: showTitle a prompt, showStars five star buttons,
 * showArrow the arrow row. The prompt's click action gets all three flags, and each star's action
 * gets hasRatedState. Each startReusableNode is closed by an endNode in reverse order, so that
 * nesting must survive any edit.
 */
package app.compose.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.t4_2
import androidx.compose.ui.Modifier
import app.compose.g4_2
import app.compose.yd_2
import app.layout.p1_2
import app.layout.v1_2
import instagram.video.downloader.story.saver.ig.R
import storage.StorageSettings
import app.theme.AppColorScheme as AppColors
/**
 * Holds the palette, the flags read during composition, and the controller and context handed to
 * every star action; this class only reads the flags' values, and it also passes the flag objects
 * to the click actions.
 */
internal class RatingDialogContent(
    private val palette: AppColors,
    private val downloadSuccessState: MutableState<Boolean>,
    private val showTitle: MutableState<Boolean>,
    private val showStars: MutableState<Boolean>,
    private val showArrow: MutableState<Boolean>,
    private val ratingController: GuideComposables,
    private val context: Context,
    private val hasRatedState: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    /**
     * Runs as the composable body; changed carries the caller's change bits, and the whole layout
     * is either emitted or skipped as one group.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Both sizes are read once per call: contentHeight sizes the rating area, prompt, star row
        // and each star, and contentWidth sizes the prompt, star row and arrow area.
        val contentHeight = RatingDialogParts.contentHeight
        val contentWidth = RatingDialogParts.contentWidth
        // The second argument is false only when the low two bits of changed equal 2; for example
        // changed = 2 gives false, while changed = 0 or 1 gives true. When C returns false, the
        // else branch skips to the group end.
        if (composer.C(changed and 1, (changed and 3) != 2)) {
            val modifier = Modifier
            val fillWidth = androidx.compose.foundation.layout.g_2.c(modifier, 1.0f)
            val spacing = 16f
            val paddedWidth = androidx.compose.foundation.layout.f_2.h(fillWidth, spacing, 0.0f, 2)
            val colors = palette
            val largePadding = 24f
            val dialogModifier = androidx.compose.foundation.a_2.b(paddedWidth, colors.dialogBackground, q0.f_2.b(largePadding))
            val topStart = androidx.compose.ui.Alignment.TopStart

            // Dialog card
            val dialogPolicy = i0.f_2.d(topStart, false)
            // Each node below follows the same sequence: take composer.N() and the current
            // CompositionLocal map, materialize the modifier, open a reusable node, then write
            // policy, locals, hash and modifier through the shared setters.
            val dialogHash = composer.N()
            val dialogLocals = composer.currentCompositionLocalMap
            val dialogMaterialized = androidx.compose.ui.c_2.c(composer, dialogModifier)
            val nodeFactory = p2.g_2.a_2.b_5
            // The applier null test calls h_2.d() before any node is opened; the same test comes
            // before every later node.
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
            }
            composer.startReusableNode()
            // While inserting, nodeFactory is passed to z; on recomposition, useNode reuses the
            // node already in place. Either way one node is left open for the setters.
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = p2.g_2.a_2.f
            t4_2.a(composer, dialogPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.a_2.e_4
            t4_2.a(composer, dialogLocals, setLocals)
            val setHash = p2.g_2.a_2.g
            // The hash setter runs only when inserting, or when the remembered value no longer
            // equals dialogHash, so an unchanged hash causes no write.
            if (composer.inserting || composer.rememberedValue() != dialogHash) {
                v1_2.a(dialogHash, composer, dialogHash, setHash)
            }
            val setModifier = p2.g_2.a_2.d_4
            t4_2.a(composer, dialogMaterialized, setModifier)

            val closePainter = v2.c_2.a(R.drawable.ic_close_white, 6, composer)
            // DialogAction(0) is created only when the slot holds Composer.Empty, so the same
            // instance is handed to j_2.a on every recomposition.
            var closeAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (closeAction == empty) {
                closeAction = DialogAction(0)
                composer.updateRememberedValue(closeAction)
            }
            val clickableClose = androidx.media3.exoplayer.source.j_2.a(modifier, null, false, closeAction as () -> Unit, 5)
            val endPadding = 12f
            val smallPadding = endPadding
            val closeModifier = androidx.compose.foundation.layout.g_2.l(
                androidx.compose.foundation.layout.f_2.j(clickableClose, 0.0f, smallPadding, endPadding, 0.0f, 9),
                largePadding
            )
            val topEnd = androidx.compose.ui.Alignment.TopEnd
            val boxScope = androidx.compose.foundation.layout.b_2.a
            g4_2.a(closePainter, "Close", boxScope.h(closeModifier, topEnd), colors.closeIconTint, composer, 48, 0)

            // Content column
            val columnModifier = androidx.compose.foundation.layout.f_2.i(
                androidx.compose.foundation.layout.g_2.c(modifier, 1.0f),
                largePadding, 44f, largePadding, smallPadding
            )
            // The column is a child node of the card and is opened with the same sequence; it is
            // closed by the first of the two endNode calls at the end of the if branch.
            val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.CenterHorizontally, composer, 48)
            val columnHash = composer.N()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, columnPolicy, setMeasurePolicy)
            t4_2.a(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                v1_2.a(columnHash, composer, columnHash, setHash)
            }
            t4_2.a(composer, columnMaterialized, setModifier)

            // Picks the message: a true downloadSuccessState gives the FHD success tip; otherwise
            // a save location equal to "sdcard" gives the SD-card message, and any other value
            // gives the gallery message.
            val resId2: Int = if (downloadSuccessState.value) {
                R.string.fhd_download_success_tip
            } else {
                if (StorageSettings.getSaveLocation() == "sdcard")
                    R.string.download_successful_saved_to_sd
                else
                    R.string.download_successful_saved_to_gallery
            }
            val message = cr.i_2.f(composer, resId2)
            val messageSize = l00.d_2.e(15)
            val messageWeight = e3.q_2.d
            // Its single slot stays null until it is filled with the app name just before cr.i_2.e
            // reads it; moving that read above the assignment would pass null.
            val formatArgs = arrayOfNulls<Any>(1)
            val textColor = colors.textColor
            val tipFillWidth = androidx.compose.foundation.layout.g_2.c(modifier, 1.0f)
            val tipBackground = colors.tipBackground
            val tipPadding = 8f
            yd_2.c(
                message,
                androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.a_2.b(tipFillWidth, tipBackground, q0.f_2.b(tipPadding)),
                    smallPadding, tipPadding
                ),
                textColor, null, messageSize, null, messageWeight, 0L, null, l3.h_2(3), 0L, 0, false, 0, 0, null, null,
                composer, 1597440, 0, 261032
            )
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, androidx.compose.foundation.layout.g_2.d(modifier, tipPadding))
            formatArgs[0] = cr.i_2.f(composer, com.tradplus.ads.core.R.string.app_name)
            val tipText = cr.i_2.e(R.string.score_dialog_tips_text_new, formatArgs, composer)
            val tipSize = l00.d_2.e(18)
            val tipWeight = e3.q_2.f
            val tipColor = colors.textColor
            yd_2.c(
                tipText, androidx.compose.foundation.layout.g_2.c(modifier, 1.0f), tipColor, null, tipSize, null, tipWeight,
                0L, null, l3.h_2(3), 0L, 0, false, 0, 0, null, null, composer, 1597488, 0, 261032
            )
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, androidx.compose.foundation.layout.g_2.d(modifier, spacing))

            // Prompt / stars area
            val ratingAreaModifier = androidx.compose.foundation.layout.g_2.d(
                androidx.compose.foundation.layout.g_2.c(modifier, 1.0f), contentHeight
            )
            // The rating area node, opened with Alignment.Center, can hold the prompt and the star
            // row at the same time, because showTitle and showStars are tested separately.
            val ratingAreaPolicy = i0.f_2.d(androidx.compose.ui.Alignment.Center, false)
            val ratingAreaHash = composer.N()
            val ratingAreaLocals = composer.currentCompositionLocalMap
            val ratingAreaMaterialized = androidx.compose.ui.c_2.c(composer, ratingAreaModifier)
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            t4_2.a(composer, ratingAreaPolicy, setMeasurePolicy)
            t4_2.a(composer, ratingAreaLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != ratingAreaHash) {
                v1_2.a(ratingAreaHash, composer, ratingAreaHash, setHash)
            }
            t4_2.a(composer, ratingAreaMaterialized, setModifier)

            // titleVisible takes showTitle's value now, while starsState and arrowState keep the
            // state objects, whose values are read at their own branches.
            val titleState = showTitle
            val titleVisible = titleState.value
            val starsState = showStars
            val arrowState = showArrow
            // Each branch passes its own key to composer.startReplaceGroup, and both share the composer.endReplaceGroup below,
            // so the calls stay paired whichever branch runs.
            if (titleVisible) {
                composer.startReplaceGroup(-441672053)
                val promptModifier = androidx.compose.foundation.layout.g_2.d(
                    androidx.compose.foundation.layout.g_2.p(modifier, contentWidth), contentHeight
                )
                // PromptClickAction is remembered without keys: once stored, it keeps the state
                // objects it was first built with, even if this class later receives others.
                var promptAction = composer.rememberedValue()
                if (promptAction == empty) {
                    promptAction = PromptClickAction(titleState, starsState, arrowState)
                    composer.updateRememberedValue(promptAction)
                }
                RatingDialogParts.ratingPrompt(54, composer, promptModifier, promptAction as () -> Unit)
            } else {
                // The same key is used by the empty branch of the stars test; each is its own
                // group, opened and closed in sequence.
                composer.startReplaceGroup(-449408382)
            }
            composer.endReplaceGroup()

            if (starsState.value) {
                composer.startReplaceGroup(-441046163)
                // fadeSpec, built from 400 and 6, goes to z.g_2.b with 1.0f and the label
                // "starAlpha"; the Number value of its result becomes the Float passed to
                // p10.b_2.a.
                val fadeSpec = z.m_2.d(400, 6, null)
                val starsModifier = androidx.compose.foundation.layout.g_2.d(
                    androidx.compose.foundation.layout.g_2.p(
                        p10.b_2.a(
                            modifier,
                            (z.g_2.b(1.0f, fadeSpec, "starAlpha", null, composer, 3126, 20).value as Number).toFloat()
                        ),
                        contentWidth
                    ),
                    contentHeight
                )
                // The star row uses spacedBy with RatingDialogParts.starSpacing and
                // CenterVertically, and is a child node of the rating area.
                val starsPolicy = p1_2.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(RatingDialogParts.starSpacing)), androidx.compose.ui.Alignment.CenterVertically, composer, 54)
                val starsHash = composer.N()
                val starsLocals = composer.currentCompositionLocalMap
                val starsMaterialized = androidx.compose.ui.c_2.c(composer, starsModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.h_2.d()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.z(nodeFactory)
                } else {
                    composer.useNode()
                }
                t4_2.a(composer, starsPolicy, setMeasurePolicy)
                t4_2.a(composer, starsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != starsHash) {
                    v1_2.a(starsHash, composer, starsHash, setHash)
                }
                t4_2.a(composer, starsMaterialized, setModifier)
                composer.startReplaceGroup(441464463)
                // Five star buttons, numbered from 1
                var star = 0
                // star is incremented before use, so the body sees 1 to 5; for example, the third
                // pass builds the label "Star 3" and a StarClickAction with 3.
                while (star < 5) {
                    star++
                    val starPainter = v2.c_2.a(R.drawable.score_star_null, 6, composer)
                    val description = "Star $star"
                    // Every star gets the same score_star_null painter and starTint; only the
                    // label and the click action differ.
                    val starModifier = androidx.compose.foundation.layout.g_2.m(modifier, RatingDialogParts.starSize, contentHeight)
                    // or is used rather than ||, so all three changed checks run on every pass and
                    // the composer records each value, even after an earlier one returned true.
                    val changedAny = composer.changedInstance(ratingController) or composer.changedInstance(context) or composer.changed(star)
                    var starAction = composer.rememberedValue()
                    // A new StarClickAction replaces the remembered one when the controller,
                    // context or star number changed, or when the slot is empty on first
                    // composition; hasRatedState is not part of the check.
                    if (changedAny || starAction == empty) {
                        starAction = StarClickAction(ratingController, context, star, hasRatedState)
                        composer.updateRememberedValue(starAction)
                    }
                    g4_2.a(
                        starPainter, description,
                        androidx.media3.exoplayer.source.j_2.a(starModifier, null, false, starAction as () -> Unit, 5),
                        colors.starTint, composer, 0, 0
                    )
                }
                // Pairs with the composer.startReplaceGroup(441464463) opened before the loop.
                composer.endReplaceGroup()
                // Pairs with the star row's composer.startReusableNode.
                composer.endNode()
            } else {
                composer.startReplaceGroup(-449408382)
            }
            // Closes whichever replace group the stars test opened, with key -441046163 or
            // -449408382.
            composer.endReplaceGroup()
            // Pairs with the rating area's composer.startReusableNode; it runs whether or not the stars are shown.
            composer.endNode()
            // w1_2.d is called with 4 after the rating area closes and before the arrow test, so
            // it runs whatever the flags are.
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, androidx.compose.foundation.layout.g_2.d(modifier, 4f))

            // When showArrow is true, three nested nodes (row, area, box) are opened and
            // guideArrow is placed in the innermost; otherwise only w1_2.d is called, with 34, the
            // same value as arrowSize.
            if (arrowState.value) {
                composer.startReplaceGroup(-529707227)
                // The row's value from z.g_2.b is built the same way as the stars' value, with its
                // own "arrowAlpha" label and a fresh 400/6 spec.
                val arrowRowModifier = androidx.compose.foundation.layout.g_2.c(
                    p10.b_2.a(
                        modifier,
                        (z.g_2.b(1.0f, z.m_2.d(400, 6, null), "arrowAlpha", null, composer, 3126, 20).value as Number)
                            .toFloat()
                    ),
                    1.0f
                )
                val arrowRowPolicy = p1_2.a(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.Top, composer, 6)
                val arrowRowHash = composer.N()
                val arrowRowLocals = composer.currentCompositionLocalMap
                val arrowRowMaterialized = androidx.compose.ui.c_2.c(composer, arrowRowModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.h_2.d()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.z(nodeFactory)
                } else {
                    composer.useNode()
                }
                t4_2.a(composer, arrowRowPolicy, setMeasurePolicy)
                t4_2.a(composer, arrowRowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != arrowRowHash) {
                    v1_2.a(arrowRowHash, composer, arrowRowHash, setHash)
                }
                t4_2.a(composer, arrowRowMaterialized, setModifier)

                // The arrow area gets contentWidth, the same value given to the star row.
                val arrowAreaModifier = androidx.compose.foundation.layout.g_2.p(modifier, contentWidth)
                val arrowAreaPolicy = i0.f_2.d(topStart, false)
                val arrowAreaHash = composer.N()
                val arrowAreaLocals = composer.currentCompositionLocalMap
                val arrowAreaMaterialized = androidx.compose.ui.c_2.c(composer, arrowAreaModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.h_2.d()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.z(nodeFactory)
                } else {
                    composer.useNode()
                }
                t4_2.a(composer, arrowAreaPolicy, setMeasurePolicy)
                t4_2.a(composer, arrowAreaLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != arrowAreaHash) {
                    v1_2.a(arrowAreaHash, composer, arrowAreaHash, setHash)
                }
                t4_2.a(composer, arrowAreaMaterialized, setModifier)

                // boxScope.h aligns the arrow box to CenterStart within the arrow area, and
                // RatingDialogParts.arrowStartPadding is the first f_2.j value.
                val arrowPadded = androidx.compose.foundation.layout.f_2.j(
                    boxScope.h(modifier, androidx.compose.ui.Alignment.CenterStart), RatingDialogParts.arrowStartPadding, 0.0f, 0.0f, 0.0f, 14
                )
                val arrowSize = 34f
                val arrowBoxModifier = androidx.compose.foundation.layout.g_2.l(arrowPadded, arrowSize)
                val arrowBoxPolicy = i0.f_2.d(topStart, false)
                val arrowBoxHash = composer.N()
                val arrowBoxLocals = composer.currentCompositionLocalMap
                val arrowBoxMaterialized = androidx.compose.ui.c_2.c(composer, arrowBoxModifier)
                if (composer.applier == null) {
                    androidx.compose.runtime.h_2.d()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.z(nodeFactory)
                } else {
                    composer.useNode()
                }
                t4_2.a(composer, arrowBoxPolicy, setMeasurePolicy)
                t4_2.a(composer, arrowBoxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != arrowBoxHash) {
                    v1_2.a(arrowBoxHash, composer, arrowBoxHash, setHash)
                }
                t4_2.a(composer, arrowBoxMaterialized, setModifier)
                RatingDialogParts.guideArrow(androidx.compose.foundation.layout.g_2.l(modifier, arrowSize), composer, 6)
                // These three endNode calls close the box, the area and the row, in that order;
                // endReplaceGroup then closes the branch.
                composer.endNode()
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // The empty arrow branch opens and closes its own keyed group here, so the two
                // endNode calls below are shared by both branches.
                composer.startReplaceGroup(-528631093)
                androidx.compose.foundation.lazy.layout.w1_2.d(composer, androidx.compose.foundation.layout.g_2.d(modifier, 34f))
                composer.endReplaceGroup()
            }
            // The first endNode closes the column and the second closes the card, matching the
            // card opened first and the column opened after the close icon.
            composer.endNode()
            composer.endNode()
        } else {
            // Taken when C returns false: skipToGroupEnd leaves the previously emitted dialog in
            // place, and no flag value is read.
            composer.skipToGroupEnd()
        }
    }
}
