/*
 * Builds a bottom share sheet in Compose from a ShareRequest: a header with a title and a close
 * icon, a preview of the first URI in the request, and a row of three share targets. ShareSheet
 * composes ShareOption for each target and PreviewImage for the preview. Each of the three
 * functions computes a dirty bitmask from its parameters and, on the skip path, calls
 * skipToGroupEnd. Click handlers are kept in remembered slots and rebuilt only when the callback
 * they wrap changes. Every function ends by giving its restart scope a *Restart object built from
 * its own arguments.
 */
package app.dialog

import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import app.common.TargetCallback
import app.compose.ShareSheetRestart
import app.core.ScreenMetrics
import app.home.ImageLoadLambda
import app.share.ShareTarget
import app.theme.AppColorScheme
import app.theme.AppColorSchemeProvider
import instagram.video.downloader.story.saver.ig.R
import share.ShareRequest

/**
 * Dismissal and the chosen target leave the sheet only through onDismiss and onAction; request is
 * read just for its uris.
 */
fun ShareSheet(request: ShareRequest, onDismiss: () -> Unit, onAction: (ShareTarget) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val composerImpl = composer.x(-1090123779)
    // Each parameter gets three bits in caller order, OR-ed onto the caller's changed. Request
    // uses bits 1-3 (4 changed, 2 same), onDismiss uses bits 4-6 (32 or 16), and onAction uses
    // bits 7-9 (256 or 128).
    val dirty = changed or (if (composerImpl.changedInstance(request)) 4 else 2) or (if (composerImpl.changedInstance(onDismiss)) 32 else 16) or (if (composerImpl.changedInstance(onAction)) 256 else 128)
    // The mask 0x93 keeps bit 0 and the low bit of each parameter slot. The result equals 146 (2 +
    // 16 + 128) only when all three parameters compare the same and bit 0 is clear, so that is the
    // only case in which the second argument is false.
    if (composerImpl.C(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = composerImpl.Q(AppColorSchemeProvider.local) as AppColorScheme
        val companion = androidx.compose.ui.Modifier.Companion
        val sheetModifier = androidx.compose.foundation.layout.g_2.s(androidx.compose.foundation.layout.g_2.c(companion, 1.0f), 3)
        val cornerRadius = 24f
        val columnModifier = androidx.compose.foundation.a_2.b(fr.f_2.b(sheetModifier, q0.f_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)), colors.sheetBackground, androidx.compose.ui.graphics.RectangleShape)
        val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
        val columnHash = composerImpl.N()
        val columnLocals = composerImpl.T()
        val columnMaterialized = androidx.compose.ui.c_2.c(composerImpl, columnModifier)
        val constructor = p2.g_2.a_2.b_5
        // This is the node sequence every layout in this file uses: open a reusable node, create
        // it from constructor when inserting or reuse it with useNode, then set the measure
        // policy, the locals, the hash (only on insert or a hash change) and the modifier.
        composerImpl.startReusableNode()
        if (composerImpl.R) {
            composerImpl.z(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = p2.g_2.a_2.f
        androidx.compose.runtime.t4_2.a(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = p2.g_2.a_2.e_4
        androidx.compose.runtime.t4_2.a(composerImpl, columnLocals, setLocals)
        val setHash = p2.g_2.a_2.g
        if (composerImpl.R || composerImpl.rememberedValue() != columnHash) {
            androidx.appcompat.widget.d_2.c(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = p2.g_2.a_2.d_4
        androidx.compose.runtime.t4_2.a(composerImpl, columnMaterialized, setModifier)

        // Header row: title and close button
        val headerWidth = androidx.compose.foundation.layout.g_2.c(companion, 1.0f)
        // 48 is used both as the header row's height and as the close button's width and height.
        val headerHeight = 48f
        val headerModifier = androidx.compose.foundation.layout.g_2.d(headerWidth, headerHeight)
        val horizontalStart = androidx.compose.foundation.layout.Arrangement.Start
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val headerPolicy = i0.p1_2.a(horizontalStart, centerVertically, composerImpl, 48)
        val headerHash = composerImpl.N()
        val headerLocals = composerImpl.T()
        val headerMaterialized = androidx.compose.ui.c_2.c(composerImpl, headerModifier)
        composerImpl.startReusableNode()
        if (composerImpl.R) {
            composerImpl.z(constructor)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.t4_2.a(composerImpl, headerPolicy, setMeasurePolicy)
        androidx.compose.runtime.t4_2.a(composerImpl, headerLocals, setLocals)
        if (composerImpl.R || composerImpl.rememberedValue() != headerHash) {
            androidx.appcompat.widget.d_2.c(headerHash, composerImpl, headerHash, setHash)
        }
        androidx.compose.runtime.t4_2.a(composerImpl, headerMaterialized, setModifier)
        val title = cr.i_2.f(composerImpl, R.string.share_to)
        val titleSize = l00.d_2.e(16)
        val titleLineHeight = l00.d_2.e(24)
        val titleWeight = e3.q_2.j
        val titleColor = colors.mainText
        val titleStyle = a3.t0_2(titleColor, titleSize, titleWeight, null, null, 0L, 0, 0, titleLineHeight, 16646136)
        b1.yd_2.c(title, androidx.compose.foundation.layout.f_2.h(i0.s1_2.a(companion), 16f, 0.0f, 2), 0L, null, 0L, null, null,
                0L, null, l3.h_2(5), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 130044)
        val closeIcon = v2.c_2.a(R.drawable.common_ic_close_grey, 6, composerImpl)
        val closeModifier = androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.g_2.p(companion,
                headerHeight), headerHeight), 12f)
        val cachedCloseInteraction = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // The interaction source is read back from its slot when one is present; only an Empty
        // slot falls through to kx.he_2.a.
        val closeInteraction = (if (cachedCloseInteraction == empty) kx.he_2.a(composerImpl) else cachedCloseInteraction) as androidx.compose.foundation.interaction.MutableInteractionSource
        // (dirty and 0x70) isolates onDismiss's slot. A value of 32 means onDismiss changed since
        // the last composition, so the ActionInvoker wrapper is rebuilt; otherwise the remembered
        // one is reused.
        val dismissChanged = (dirty and 0x70) == 32
        var onClose = composerImpl.rememberedValue()
        if (dismissChanged || onClose == empty) {
            onClose = ActionInvoker(0, onDismiss)
            composerImpl.updateRememberedValue(onClose)
        }
        a0.y0_2.a(closeIcon, "Close", androidx.compose.foundation.c_2.b(closeModifier, closeInteraction, null, false, null, onClose as () -> Unit, 28),
                null, null, 0.0f, null, composerImpl, 48, 120)
        androidx.compose.foundation.lazy.layout.w1_2.d(composerImpl,
                androidx.compose.foundation.layout.g_2.p(companion, 5f).m0(androidx.compose.foundation.layout.g_2.b))
        composerImpl.Y(true)

        // Preview of the first shared item
        val previewModifier = androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.g_2.c(companion,
                1.0f), 228f * ScreenMetrics.screenWidth / 360)
        val boxPolicy = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val boxHash = composerImpl.N()
        val boxLocals = composerImpl.T()
        val boxMaterialized = androidx.compose.ui.c_2.c(composerImpl, previewModifier)
        composerImpl.startReusableNode()
        if (composerImpl.R) {
            composerImpl.z(constructor)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.t4_2.a(composerImpl, boxPolicy, setMeasurePolicy)
        androidx.compose.runtime.t4_2.a(composerImpl, boxLocals, setLocals)
        if (composerImpl.R || composerImpl.rememberedValue() != boxHash) {
            androidx.appcompat.widget.d_2.c(boxHash, composerImpl, boxHash, setHash)
        }
        androidx.compose.runtime.t4_2.a(composerImpl, boxMaterialized, setModifier)
        val uris = request.uris
        // A null uris list and an empty one both yield a null uri, so neither draws a preview.
        // Only the first URI is shown even when the request holds several.
        val uri: Uri? = if (uris != null) uris.firstOrNull() else null
        if (uri == null) {
            // The two branches use different group keys, so switching between no preview and a
            // preview replaces the group's contents instead of reusing them.
            composerImpl.startReplaceGroup(-1715109557)
            composerImpl.Y(false)
        } else {
            composerImpl.startReplaceGroup(-1715109556)
            PreviewImage(uri, androidx.compose.foundation.layout.g_2.c, composerImpl, 48)
            composerImpl.Y(false)
        }
        composerImpl.Y(true)

        // Row of share targets
        val optionsModifier = androidx.compose.foundation.layout.g_2.d(com.mbridge.msdk.dycreator.baseview.b_2.a(companion,
                8f, composerImpl, companion, 1.0f), 96f)
        val optionsPolicy = i0.p1_2.a(horizontalStart, centerVertically, composerImpl, 48)
        val optionsHash = composerImpl.N()
        val optionsLocals = composerImpl.T()
        val optionsMaterialized = androidx.compose.ui.c_2.c(composerImpl, optionsModifier)
        composerImpl.startReusableNode()
        if (composerImpl.R) {
            composerImpl.z(constructor)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.t4_2.a(composerImpl, optionsPolicy, setMeasurePolicy)
        androidx.compose.runtime.t4_2.a(composerImpl, optionsLocals, setLocals)
        if (composerImpl.R || composerImpl.rememberedValue() != optionsHash) {
            androidx.appcompat.widget.d_2.c(optionsHash, composerImpl, optionsHash, setHash)
        }
        androidx.compose.runtime.t4_2.a(composerImpl, optionsMaterialized, setModifier)
        val edgeSpace = 18f
        androidx.compose.foundation.lazy.layout.w1_2.d(composerImpl, androidx.compose.foundation.layout.g_2.p(companion, edgeSpace))
        val whatsappModifier = i0.s1_2.a(companion)
        val cachedWhatsappInteraction = composerImpl.rememberedValue()
        val whatsappInteraction = (if (cachedWhatsappInteraction == empty) kx.he_2.a(composerImpl) else cachedWhatsappInteraction) as androidx.compose.foundation.interaction.MutableInteractionSource
        // actionBits isolates onAction's slot, where 256 means onAction changed. All three target
        // wrappers below test this same value, so they are always rebuilt together.
        val actionBits = dirty and 0x380
        val whatsappChanged = actionBits == 256
        var onWhatsapp = composerImpl.rememberedValue()
        if (whatsappChanged || onWhatsapp == empty) {
            onWhatsapp = ShareAction(onAction, 0)
            composerImpl.updateRememberedValue(onWhatsapp)
        }
        // The 54 passed here sets the bits for the two constant resource ids; ShareOption adds
        // only the modifier's own comparison on top of them.
        ShareOption(R.drawable.share_ic_whatsapp, R.string.whatsapp,
                androidx.compose.foundation.c_2.b(whatsappModifier, whatsappInteraction, null, false, null, onWhatsapp as () -> Unit, 28), composerImpl, 54)
        val instagramModifier = i0.s1_2.a(companion)
        val cachedInstagramInteraction = composerImpl.rememberedValue()
        val instagramInteraction = (if (cachedInstagramInteraction == empty) kx.he_2.a(composerImpl) else cachedInstagramInteraction) as androidx.compose.foundation.interaction.MutableInteractionSource
        val instagramChanged = actionBits == 256
        var onInstagram = composerImpl.rememberedValue()
        if (instagramChanged || onInstagram == empty) {
            onInstagram = InstagramShareAction(onAction, 0)
            composerImpl.updateRememberedValue(onInstagram)
        }
        ShareOption(R.drawable.share_ic_instagram, R.string.instagram,
                androidx.compose.foundation.c_2.b(instagramModifier, instagramInteraction, null, false, null, onInstagram as () -> Unit, 28), composerImpl, 54)
        val moreModifier = i0.s1_2.a(companion)
        val cachedMoreInteraction = composerImpl.rememberedValue()
        val moreInteraction = (if (cachedMoreInteraction == empty) kx.he_2.a(composerImpl) else cachedMoreInteraction) as androidx.compose.foundation.interaction.MutableInteractionSource
        val moreChanged = actionBits == 256
        var onMore = composerImpl.rememberedValue()
        if (moreChanged || onMore == empty) {
            // The third target wraps onAction in TargetCallback with argument 1, while the other
            // two wrappers are built with 0.
            onMore = TargetCallback(onAction, 1)
            composerImpl.updateRememberedValue(onMore)
        }
        ShareOption(R.drawable.share_ic_more, R.string.see_more,
                androidx.compose.foundation.c_2.b(moreModifier, moreInteraction, null, false, null, onMore as () -> Unit, 28), composerImpl, 54)
        androidx.compose.foundation.lazy.layout.w1_2.d(composerImpl, androidx.compose.foundation.layout.g_2.p(companion, edgeSpace))
        composerImpl.Y(true)
        com.android.now.aiservice.core.a_2.c(companion, cornerRadius, composerImpl, true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // The restart object gets the caller's original changed bits, not dirty, so a re-run derives
    // its change state again from scratch.
    val scope = composerImpl.a0()
    if (scope != null) {
        scope.d = ShareSheetRestart(request, onDismiss, onAction, changed)
    }
}

/**
 * Lays out one share target as a centered vertical stack: a 32-size icon over a weighted label,
 * with 12 top padding added to the caller's modifier.
 */
fun ShareOption(iconRes: Int, labelRes: Int, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
    val composerImpl = composer.x(48334251)
    // Only modifier is compared here, in bits 7-9; the iconRes and labelRes bits come straight
    // from the caller. With ShareSheet's 54, (54 and 0x93) is 18. An unchanged modifier adds 128
    // for 146, the skippable value; a changed one adds 256 for 274.
    val dirty = (if (composerImpl.changed(modifier)) 256 else 128) or changed
    if (composerImpl.C(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = composerImpl.Q(AppColorSchemeProvider.local) as AppColorScheme
        val fillSize = androidx.compose.foundation.layout.g_2.b
        val columnModifier = androidx.compose.foundation.layout.f_2.j(modifier.m0(fillSize), 0.0f, 12f, 0.0f, 0.0f, 13)
        val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterHorizontally, composerImpl, 54)
        val columnHash = composerImpl.N()
        val columnLocals = composerImpl.T()
        val columnMaterialized = androidx.compose.ui.c_2.c(composerImpl, columnModifier)
        val constructor = p2.g_2.a_2.b_5
        composerImpl.startReusableNode()
        if (composerImpl.R) {
            composerImpl.z(constructor)
        } else {
            composerImpl.useNode()
        }
        androidx.compose.runtime.t4_2.a(composerImpl, columnPolicy, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(composerImpl, columnLocals, p2.g_2.a_2.e_4)
        val setHash = p2.g_2.a_2.g
        if (composerImpl.R || composerImpl.rememberedValue() != columnHash) {
            androidx.appcompat.widget.d_2.c(columnHash, composerImpl, columnHash, setHash)
        }
        androidx.compose.runtime.t4_2.a(composerImpl, columnMaterialized, p2.g_2.a_2.d_4)
        val icon = v2.c_2.a(iconRes, 6, composerImpl)
        val companion = androidx.compose.ui.Modifier.Companion
        a0.y0_2.a(icon, null, androidx.compose.foundation.layout.g_2.l(companion, 32f), null, androidx.compose.ui.layout.ContentScale.FillBounds, 0.0f, null, composerImpl,
                25008, 104)
        val label = com.vungle.ads.internal.util.d_2.a(companion, 6f, composerImpl, labelRes, composerImpl)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        // A weight of 1.0 with fill set to true gives the label the space left in the column after
        // the icon.
        val labelModifier = LayoutWeightElement(1.0f, true).m0(fillSize)
        val labelColor = colors.mainText
        val labelSize = l00.d_2.e(11)
        val labelLineHeight = l00.d_2.e(12)
        val labelWeight = e3.q_2.i
        b1.yd_2.c(label, labelModifier, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                a3.t0_2(labelColor, labelSize, labelWeight, null, null, 0L, 0, 0, labelLineHeight, 16646136), composerImpl, 0, 0, 131068)
        composerImpl.Y(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.a0()
    if (scope != null) {
        scope.d = ShareOptionRestart(iconRes, labelRes, modifier, changed)
    }
}

/**
 * Shows the image at uri through a view-interop call, caching the load lambda for each uri.
 */
fun PreviewImage(uri: Uri, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
    val composerImpl = composer.x(-1077721662)
    val dirty = (if (composerImpl.changedInstance(uri)) 4 else 2) or changed
    // 0x13 keeps bit 0, uri's low bit (2) and modifier's low bit (16). ShareSheet passes 48, so an
    // unchanged uri gives 2 + 16 = 18, and only then is the second argument false.
    if (composerImpl.C(dirty and 1, (dirty and 0x13) != 18)) {
        val uriChanged = composerImpl.changedInstance(uri)
        var factory = composerImpl.rememberedValue()
        // ImageLoadLambda is rebuilt only when uri differs by instance; a new Uri object with the
        // same value still counts as changed.
        if (uriChanged || factory == androidx.compose.runtime.Composer.Empty) {
            factory = ImageLoadLambda(uri, 1)
            composerImpl.updateRememberedValue(factory)
        }
        androidx.compose.ui.viewinterop.a_2.a(factory as ImageLoadLambda, modifier, null, composerImpl, 48, 4)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.a0()
    if (scope != null) {
        scope.d = PreviewImageRestart(uri, modifier, changed)
    }
}
