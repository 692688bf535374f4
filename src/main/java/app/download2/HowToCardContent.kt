/*
 * Draws the body of the how-to card. An outer box holds a stretched background image and a top-end
 * close icon, then a column holds a fixed login tip and a clickable button labelled by titleRes.
 * Each child node is emitted with the same sequence: read the policy, key hash, local map and
 * modifier, require an applier, create or reuse the node, then apply the four setters. Both click
 * lambdas are remembered and rebuilt only when their callback changes.
 */
package app.download2

import instagram.video.downloader.story.saver.ig.R

/**
 * The close icon calls onDismissRequest, the button calls onHowTo, and titleRes supplies the
 * button's text.
 */
class HowToCardContent(
    val onDismissRequest: () -> Unit,
    val onHowTo: () -> Unit,
    val titleRes: Int
) : (i0.q_2, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(cardScope: i0.q_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body is drawn unless the 0x11 bits of changed equal exactly 16. For example, changed
        // = 16 skips to the group end, while 0 or 17 draws.
        if (composer.C(changed and 1, (changed and 0x11) != 16)) {
            val modifier = androidx.compose.ui.Modifier.Companion
            val sized = androidx.compose.foundation.layout.g_2.b(
                androidx.compose.foundation.layout.g_2.c(modifier, 1.0F), 0.0F, 164f, 1
            )
            // f1 also pads the tip and the button modifier, so changing it shifts all three
            // together.
            val f1 = 16f
            val cardModifier = androidx.compose.foundation.a_2.b(fr.f_2.b(sized, q0.f_2.b(f1)), x1.j0_2.d, androidx.compose.ui.graphics.RectangleShape)
            val boxAlignment = androidx.compose.ui.Alignment.TopStart
            val boxPolicy = i0.f_2.d(boxAlignment, false)
            val boxKeyHash = composer.N()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = androidx.compose.ui.c_2.c(composer, cardModifier)
            val nodeFactory = p2.g_2.a_2.b_5
            // A node can only be emitted with an applier; without one the code throws before any
            // node is started.
            if (composer.applier == null) {
                androidx.compose.runtime.h_2.d()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition the node comes from nodeFactory; on recomposition the existing
            // node is reused.
            if (composer.inserting) {
                composer.z(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = p2.g_2.a_2.f
            androidx.compose.runtime.t4_2.a(composer, boxPolicy, setMeasurePolicy)
            val setLocals = p2.g_2.a_2.e_4
            androidx.compose.runtime.t4_2.a(composer, boxLocals, setLocals)
            val setKeyHash = p2.g_2.a_2.g
            // The key hash is written only for a new node or when it differs from the remembered
            // value, so an unchanged pass skips that setter.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                i0.v1_2.a(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = p2.g_2.a_2.d_4
            androidx.compose.runtime.t4_2.a(composer, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The background is emitted before the close icon and the column, so those later
            // children draw over it.
            z10.c_2.a(boxScope.j(modifier), R.drawable.browser_how_download_bg, null, androidx.compose.ui.layout.ContentScale.FillBounds, composer, 3120, 52)
            val closePainter = v2.c_2.a(R.drawable.ic_close, 6, composer)
            val f3 = 10f
            val closeModifier = boxScope.h(
                androidx.compose.foundation.layout.g_2.l(
                    androidx.compose.foundation.layout.f_2.j(modifier, 0.0F, f3, f3, 0.0F, 9), 20f
                ),
                androidx.compose.ui.Alignment.TopEnd
            )
            val dismiss = onDismissRequest
            // The click lambda is rebuilt only when onDismissRequest changes or the slot is still
            // empty, so the same instance is passed while the callback stays equal.
            val dismissChanged = composer.changed(dismiss)
            var closeClick: Any? = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (dismissChanged || closeClick == empty) {
                closeClick = { dismiss() }
                composer.updateRememberedValue(closeClick)
            }
            a0.y0_2.a(
                closePainter, "",
                androidx.media3.exoplayer.source.j_2.a(closeModifier, null, false, closeClick as () -> Unit, 7),
                null, null, 0.0F, null, composer, 48, 120
            )
            // This column is a child of the outer box and holds the tip and the button box until
            // the closing endNode calls.
            val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnKeyHash = composer.N()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = androidx.compose.ui.c_2.c(composer, modifier)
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
            androidx.compose.runtime.t4_2.a(composer, columnPolicy, setMeasurePolicy)
            androidx.compose.runtime.t4_2.a(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                i0.v1_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.t4_2.a(composer, columnModifier, setModifier)
            val tip = cr.i_2.f(composer, R.string.browser_how_download_login_tip)
            val tipSize = l00.d_2.e(15)
            b1.yd_2.c(
                tip, androidx.compose.foundation.layout.f_2.j(modifier, f1, 32f, f1, 0.0F, 8), 0L, null, tipSize,
                null, null, 0L, null, l3.h_2(5), 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 261100
            )
            // Field b of this value goes both to the button's a0.p_2.a call and to the title text
            // call.
            val colors = composer.Q(m20.b_2.a) as m20.a_2
            val buttonModifier = androidx.compose.foundation.layout.g_2.d(
                a0.p_2.a(
                    androidx.compose.foundation.layout.g_2.c(androidx.compose.foundation.layout.f_2.f(modifier, f1), 1.0F),
                    1f, colors.b, q0.f_2.b(8f)
                ),
                40f
            )
            val howTo = onHowTo
            val howToChanged = composer.changed(howTo)
            var howToClick: Any? = composer.rememberedValue()
            // Follows the same remember rule as the close click, keyed on onHowTo.
            if (howToChanged || howToClick == empty) {
                howToClick = { howTo() }
                composer.updateRememberedValue(howToClick)
            }
            val buttonClickable = androidx.media3.exoplayer.source.j_2.a(buttonModifier, null, false, howToClick as () -> Unit, 7)
            val buttonPolicy = i0.f_2.d(boxAlignment, false)
            val buttonKeyHash = composer.N()
            val buttonLocals = composer.currentCompositionLocalMap
            val buttonNodeModifier = androidx.compose.ui.c_2.c(composer, buttonClickable)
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
            androidx.compose.runtime.t4_2.a(composer, buttonPolicy, setMeasurePolicy)
            androidx.compose.runtime.t4_2.a(composer, buttonLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                i0.v1_2.a(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
            }
            androidx.compose.runtime.t4_2.a(composer, buttonNodeModifier, setModifier)
            // Only this text depends on titleRes; the tip above always uses the fixed login-tip
            // string.
            val title = cr.i_2.f(composer, titleRes)
            val titleColor = colors.b
            val titleSize = l00.d_2.e(15)
            val titleWeight = e3.q_2.j
            b1.yd_2.c(
                title, boxScope.h(modifier, androidx.compose.ui.Alignment.Center), titleColor, null, titleSize, null, titleWeight, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262056
            )
            // The three endNode calls close the button box, then the column, then the outer box,
            // mirroring the three startReusableNode calls in reverse.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
