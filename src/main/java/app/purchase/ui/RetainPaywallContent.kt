/*
 * Composes a retention offer dialog as a Function2 over Composer and change flags. One outer node
 * holds a close icon and a content column; the column holds the title, the offer line,
 * RetainTrialRow, RetainPriceRow, the main button, a secured row, a row of privacy and terms
 * links, and a cancel hint. isTrialOffer picks each of the title, offer and button strings,
 * pulling in trialDays or weeklyPrice. Click handlers live in remembered slots and are rebuilt
 * only when their callback or context changes. Nodes are opened with composer.startReusableNode()
 * and closed with composer.endNode() in reverse order.
 */
package app.purchase.ui

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import app.core.ScreenMetrics
import enhance.dialog.DeferredAction
import app.links.PrivacyPolicyAction
import app.links.TermsOfUseAction
import app.task.ui.FilledButton
import app.theme.AppColorScheme
import app.theme.AppTypography
import app.style.AppShapes
import app.ui.common.annotatedResource
import app.ui.draw.clipTo
import app.ui.modifier.noRippleClickable
import app.ui.res.localizedFormat
import localization.localizedString
import app.widget.ClickAction
import instagram.video.downloader.story.saver.ig.R

class RetainPaywallContent(
    val style: AppColorScheme,
    val onSubscribe: () -> Unit,
    val isTrialOffer: Boolean,
    val textStyles: AppTypography,
    val trialDays: Int,
    val weeklyPrice: String,
    val localizedPrice: String,
    val onDismiss: () -> Unit,
    val context: Context,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The second argument is false only when the low two bits of changed equal 2. For example,
        // changed = 6 gives 6 and 3 = 2, so the argument is false, while changed = 0 gives true.
        if (composer.C(changed and 1, changed and 3 != 2)) {
            // ScreenMetrics.ratioWidthDp is read on every pass that runs the body, so the value
            // follows whatever ScreenMetrics holds at that moment.
            val horizontalPadding = ScreenMetrics.ratioWidthDp
            val companion = Modifier.Companion
            val clipped = clipTo(SizeKt.p(companion, horizontalPadding), AppShapes.dialog)
            val withBackground = BackgroundKt.b(clipped, style.dialogBg, androidx.compose.ui.graphics.RectangleShape)
            val fadeStart = Color.c(0.15f, style.accent)
            val fadeEnd = Color.g
            val dialogModifier = BackgroundKt.a(
                withBackground,
                Brush.Companion.d(listOf(Color(fadeStart), Color(fadeEnd))),
                null,
                6
            )

            // Dialog container
            val boxPolicy = BoxKt.d(Alignment.Companion.a, false)
            // Key hash, locals and the composed modifier are read before composer.startReusableNode(). Each
            // composer.startReusableNode() is paired with a later composer.endNode(): box 125 with 356, column 176 with
            // 355, secured row 270 with 292, links row 304 with 345.
            val boxKeyHash = composer.N()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = ComposedModifierKt.c(composer, dialogModifier)
            val nodeFactory = ComposeUiNode.Companion.b_5
            // This null check on composer.applier comes before each of the four startReusableNode
            // calls in this method, and ComposablesKt.d() is called when it holds.
            if (composer.applier == null) {
                ComposablesKt.d()
            }
            composer.startReusableNode()
            // On the inserting path nodeFactory is passed to composer.z. On other passes
            // composer.useNode() is called, so the setter calls that follow apply to the current
            // node either way.
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            // These four setters are fetched once and reused by the column and both rows, so all
            // four nodes use the same measure-policy, locals, key-hash and modifier setters.
            val setMeasurePolicy = ComposeUiNode.Companion.f
            Updater.a(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.e_4
            Updater.a(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.g
            // The key hash is written on the composer.inserting path, or when composer.rememberedValue() differs from
            // boxKeyHash. An unchanged hash is not written again.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                i0.v1_2.a(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.d_4
            Updater.a(composer, boxModifier, setModifier)

            // Close icon in the top end corner
            val closePainter = v2.c_2.a(R.drawable.ic_purchase_ratain_close, 6, composer)
            val unspecified = Color.h
            val closeChanged = composer.changed(onSubscribe)
            // The slot value is typed Any? and is cast to () -> Unit where it is used, so whatever
            // is stored here must be callable as () -> Unit or that cast throws.
            var closeAction = composer.rememberedValue()
            // empty is reused by the button, privacy and terms checks below.
            val empty = Composer.Companion.Empty
            // A new DeferredAction is built and passed to composer.updateRememberedValue only when the slot holds
            // Composer.Companion.Empty or the onSubscribe check is true. Otherwise the value from
            // composer.rememberedValue() is used as is.
            if (closeChanged || closeAction == empty) {
                // The close icon's action wraps onSubscribe. The main button further down wraps
                // onDismiss instead.
                closeAction = DeferredAction(onSubscribe, 2)
                composer.updateRememberedValue(closeAction)
            }
            val closeClickable = noRippleClickable(companion, null, false, closeAction as () -> Unit, 5)
            // smallGap is also the spacer before the main button. largeGap sizes the close icon,
            // pads the column sides and spaces out the area after the offer line, so changing
            // either value moves several places at once.
            val smallGap = 12f
            val closePadded = PaddingKt.f(closeClickable, smallGap)
            val largeGap = 24f
            val closeSized = SizeKt.l(closePadded, largeGap)
            val topEnd = Alignment.Companion.c
            b1.g4_2.a(closePainter, null, BoxScopeInstance.h(closeSized, topEnd), unspecified, composer, 3120, 0)

            // Content column
            val contentModifier = PaddingKt.j(
                PaddingKt.h(SizeKt.c(companion, 1f), largeGap, 0f, 2),
                0f,
                40f,
                0f,
                16f,
                5
            )
            val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
            val columnKeyHash = composer.N()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = ComposedModifierKt.c(composer, contentModifier)
            if (composer.applier == null) {
                ComposablesKt.d()
            }
            // Second node: the column opens as a child of the outer node, after the close icon,
            // and stays open until the second-to-last endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.a(composer, columnPolicy, setMeasurePolicy)
            Updater.a(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                i0.v1_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Updater.a(composer, columnModifier, setModifier)

            // Each branch sits between composer.startReplaceGroup and composer.endReplaceGroup with its own constant. Keep these
            // constants distinct from each other and from the other branch pairs below.
            val title: String
            if (isTrialOffer) {
                composer.startReplaceGroup(-332732477)
                title = localizedString(composer, R.string.retain_still_hesitate)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-332729401)
                title = localizedString(composer, R.string.retain_introductory_offer)
                composer.endReplaceGroup()
            }
            val titleStyle = TextStyle.b(
                textStyles.headlineMedium, 0L, l00.d_2.e(18), null, null, 0L, null, 0L, null, null, 16777213
            )
            b1.yd_2.c(
                title, null, style.mainText, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 0, 0, 131066
            )
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, SizeKt.d(companion, 8f))

            val offer: String
            // Trial example: trialDays = 3 fills retain_xx_day_free_trial. Otherwise weeklyPrice
            // fills retain_only_xx_first_week, and trialDays is not read.
            if (isTrialOffer) {
                composer.startReplaceGroup(-332718297)
                offer = localizedFormat(R.string.retain_xx_day_free_trial, arrayOf<Any>(trialDays), composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-332713683)
                offer = localizedFormat(R.string.retain_only_xx_first_week, arrayOf<Any>(weeklyPrice), composer)
                composer.endReplaceGroup()
            }
            val offerStyle = TextStyle.b(
                textStyles.displaySmall, 0L, l00.d_2.e(32), null, null, 0L, null, 0L, null, null, 16777213
            )
            b1.yd_2.c(
                offer, null, style.accent, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                offerStyle, composer, 0, 0, 131066
            )
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, SizeKt.d(companion, largeGap))
            // Both rows receive isTrialOffer and localizedPrice; the trial row also gets
            // trialDays, the price row weeklyPrice. Each is passed 0 as its change flags.
            RetainTrialRow(isTrialOffer, trialDays, localizedPrice, composer, 0)
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, SizeKt.d(companion, 32f))
            RetainPriceRow(isTrialOffer, weeklyPrice, localizedPrice, composer, 0)
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, SizeKt.d(companion, smallGap))

            // Main purchase button
            val buttonModifier = SizeKt.c(companion, 1f)
            val buttonText: String
            // The trial branch uses a plain string, while the other branch formats weeklyPrice
            // into the button text.
            if (isTrialOffer) {
                composer.startReplaceGroup(-332686523)
                buttonText = localizedString(composer, R.string.retain_start_free_trial)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-332683366)
                buttonText = localizedFormat(R.string.retain_try_xx_for_first_week, arrayOf<Any>(weeklyPrice), composer)
                composer.endReplaceGroup()
            }
            val buttonTextColor = Color.d
            val buttonColor = style.accent
            val buttonHeight = 52f
            val buttonFontSize = l00.d_2.e(16)
            val buttonChanged = composer.changed(onDismiss)
            var buttonAction = composer.rememberedValue()
            // Same pattern as the close icon: ClickAction(onDismiss, 1) replaces the slot only
            // when composer.changed(onDismiss) is true or the slot is empty, so a stable onDismiss
            // keeps the same action instance across passes.
            if (buttonChanged || buttonAction == empty) {
                buttonAction = ClickAction(onDismiss, 1)
                composer.updateRememberedValue(buttonAction)
            }
            FilledButton(
                buttonModifier, buttonText, null, buttonColor, 0L, null, buttonTextColor, buttonHeight,
                buttonFontSize, 0L, buttonAction as () -> Unit, composer, 114819078, 0, 3636
            )
            // tinyGap is reused inside the secured row between the icon and its text, so both gaps
            // change together.
            val tinyGap = 4f
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, SizeKt.d(companion, tinyGap))

            // "Secured by Google Play" row
            val securedArrangement = Arrangement.e
            val securedRowModifier = SizeKt.c(companion, 1f)
            val securedRowPolicy = RowKt.a(securedArrangement, Alignment.Companion.k, composer, 54)
            val securedKeyHash = composer.N()
            val securedLocals = composer.currentCompositionLocalMap
            val securedModifier = ComposedModifierKt.c(composer, securedRowModifier)
            if (composer.applier == null) {
                ComposablesKt.d()
            }
            // Third node: the secured row opens inside the column. The icon, the tinyGap spacer
            // and the text are its only children before it closes.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.a(composer, securedRowPolicy, setMeasurePolicy)
            Updater.a(composer, securedLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != securedKeyHash) {
                i0.v1_2.a(securedKeyHash, composer, securedKeyHash, setKeyHash)
            }
            Updater.a(composer, securedModifier, setModifier)
            val securedPainter = v2.c_2.a(R.drawable.ic_purchase_secured, 6, composer)
            val iconSize = 20f
            b1.g4_2.a(securedPainter, null, SizeKt.l(companion, iconSize), unspecified, composer, 3504, 0)
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, SizeKt.p(companion, tinyGap))
            val securedText = localizedString(composer, R.string.retain_secured_by_google_play)
            val securedStyle = textStyles.bodySmall
            b1.yd_2.c(
                securedText, null, c1.i0_2.d(4287401891L), null, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, securedStyle, composer, 384, 0, 131066
            )
            // Closes the secured row, so the iconSize spacer after it belongs to the column.
            // iconSize 20f is shared with the secured icon itself.
            composer.endNode()
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, SizeKt.d(companion, iconSize))

            // Privacy policy and terms of use links
            val linksRowModifier = SizeKt.c(companion, 1f)
            val linksRowPolicy = RowKt.a(Arrangement.g, Alignment.Companion.j, composer, 6)
            val linksKeyHash = composer.N()
            val linksLocals = composer.currentCompositionLocalMap
            val linksModifier = ComposedModifierKt.c(composer, linksRowModifier)
            if (composer.applier == null) {
                ComposablesKt.d()
            }
            // Fourth node: the links row, holding only the privacy and terms entries.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.a(composer, linksRowPolicy, setMeasurePolicy)
            Updater.a(composer, linksLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != linksKeyHash) {
                i0.v1_2.a(linksKeyHash, composer, linksKeyHash, setKeyHash)
            }
            Updater.a(composer, linksModifier, setModifier)
            val privacyText = localizedString(composer, R.string.privacy_policy)
            val privacyStyle = textStyles.bodySmall
            val privacyColor = style.mainText
            // Both link actions are keyed on composer.changedInstance(context), so a different
            // Context instance rebuilds them. Each is built from context and the constant 1.
            val privacyChanged = composer.changedInstance(context)
            var privacyAction = composer.rememberedValue()
            if (privacyChanged || privacyAction == empty) {
                privacyAction = PrivacyPolicyAction(context, 1)
                composer.updateRememberedValue(privacyAction)
            }
            val privacyModifier = noRippleClickable(companion, null, false, privacyAction as () -> Unit, 5)
            // The same underline value is passed to both link texts.
            val underline = l3.i_2.c
            b1.yd_2.c(
                privacyText, privacyModifier, privacyColor, null, 0L, null, null, 0L, underline, null, 0L, 0, false,
                0, 0, null, privacyStyle, composer, 805306368, 0, 130552
            )
            val termsText = localizedString(composer, R.string.terms_of_use)
            val termsStyle = textStyles.bodySmall
            val termsColor = style.mainText
            val termsChanged = composer.changedInstance(context)
            var termsAction = composer.rememberedValue()
            if (termsChanged || termsAction == empty) {
                termsAction = TermsOfUseAction(context, 1)
                composer.updateRememberedValue(termsAction)
            }
            b1.yd_2.c(
                termsText, noRippleClickable(companion, null, false, termsAction as () -> Unit, 5), termsColor, null,
                0L, null, null, 0L, underline, null, 0L, 0, false, 0, 0, null, termsStyle, composer, 805306368, 0,
                130552
            )
            // Closes the links row, so the 6f spacer and the cancel hint that follow are children
            // of the column.
            composer.endNode()
            androidx.compose.foundation.lazy.layout.w1_2.d(composer, SizeKt.d(companion, 6f))

            // No format arguments are passed here, unlike the offer and button strings, which take
            // trialDays or weeklyPrice.
            val cancelHint = annotatedResource(R.string.cancel_subscripiton_from_settings, arrayOf<Any>(), composer, 6)
            val cancelStyle = textStyles.labelSmall
            val cancelColor = style.secondaryText
            b1.yd_2.d(
                cancelHint, SizeKt.c(companion, 1f), cancelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                cancelStyle, composer, 48, 0, 262136
            )
            // The last two endNode calls close the column and then the outer node, the reverse of
            // their opening order. With four starts and four ends in this branch, moving or
            // dropping one leaves the node calls mismatched.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

}
