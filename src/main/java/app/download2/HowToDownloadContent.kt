/*
 * Lays out a top bar inside a constraint scope: a close icon, the URL bar, and a box holding the
 * more icon and an optional count badge. Three references from the scope tie each piece to its
 * constraint block, and the bar's block is built from the close and menu references. Callbacks and
 * blocks are cached through rememberedValue and updateRememberedValue, read in a fixed order on
 * each pass. A close click reports BrowserAction.Dismiss through onAction, and the more icon
 * invokes MenuStateCallback over menuState.
 */
package app.download2

import instagram.video.downloader.story.saver.ig.R

/**
 * contentTracker and refs go to the scope setup call; url, progress and onShare go to UrlBar.show;
 * badgeCount decides the badge.
 */
class HowToDownloadContent(
    val contentTracker: androidx.compose.runtime.MutableState<Any?>,
    val refs: s3.k_2,
    val onDismissRequest: () -> Unit,
    val onAction: (BrowserAction) -> Unit,
    val url: String,
    val progress: Float,
    val onShare: (String) -> Unit,
    val badgeCount: Int,
    val menuState: androidx.compose.runtime.MutableState<Any?>
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body is skipped only when the low two change bits equal 2 and skipping is true.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scope = com.google.firebase.storage.m_2.b(contentTracker, Unit, refs, composer, -1128873816).`this$0`
            // Three successive scope.b() results are bound, in this order, to the close icon, the
            // URL bar and the menu box.
            val closeRef = scope.b()
            val barRef = scope.b()
            val menuRef = scope.b()
            val closePainter = v2.c_2.a(R.drawable.ic_close, 6, composer)
            val modifier = androidx.compose.ui.Modifier.Companion
            val closeSize = androidx.compose.foundation.layout.g_2.l(modifier, 24f)
            var closeConstraints: Any? = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // ConstraintBlock is a singleton with no inputs, so it is stored once and reused
            // without a change check.
            if (closeConstraints == empty) {
                closeConstraints = ConstraintBlock
                composer.updateRememberedValue(closeConstraints)
            }
            val closeModifier = s3.k_2.a(closeSize, closeRef, closeConstraints as (s3.c_2) -> Unit)
            val action = onAction
            val closeChanged = composer.changed(action)
            var closeClick: Any? = composer.rememberedValue()
            // The callback is rebuilt only when onAction changes or the slot is empty; it then
            // sends BrowserAction.Dismiss.
            if (closeChanged || closeClick == empty) {
                closeClick = DismissCallback(action)
                composer.updateRememberedValue(closeClick)
            }
            tf.j_2.a(
                androidx.media3.exoplayer.source.j_2.a(closeModifier, null, false, closeClick as () -> Unit, 7),
                closePainter, 0.0F, null, false, composer, 0, 28
            )
            val barClickChanged = composer.changed(action)
            var barClick: Any? = composer.rememberedValue()
            if (barClickChanged || barClick == empty) {
                barClick = ActionCallback(action)
                composer.updateRememberedValue(barClick)
            }
            val onBarClick = barClick as () -> Unit
            val urlActionChanged = composer.changed(action)
            val currentUrl = url
            // The non-short-circuit or runs both changed calls on every pass, so both the handler
            // and the url are recorded even when the first already reports a change.
            val urlChanged = urlActionChanged or composer.changed(currentUrl)
            var urlAction: Any? = composer.rememberedValue()
            // A new UrlActionCallback is made when either the handler or the url differs, so it
            // holds the current url.
            if (urlChanged || urlAction == empty) {
                urlAction = UrlActionCallback(currentUrl, action)
                composer.updateRememberedValue(urlAction)
            }
            val onUrlAction = urlAction as (String) -> Unit
            val refsChanged = composer.changed(closeRef) or composer.changed(menuRef)
            var barConstraints: Any? = composer.rememberedValue()
            // The bar's block depends on both the close and the menu references, so it is
            // recreated when either one changes.
            if (refsChanged || barConstraints == empty) {
                barConstraints = UrlBarConstraintBlock(closeRef, menuRef)
                composer.updateRememberedValue(barConstraints)
            }
            val barModifier = s3.k_2.a(modifier, barRef, barConstraints as (s3.c_2) -> Unit)
            UrlBar.show(url, progress, onShare, onBarClick, onUrlAction, barModifier, null, composer, 0)
            var menuConstraints: Any? = composer.rememberedValue()
            if (menuConstraints == empty) {
                menuConstraints = MenuConstraintBlock
                composer.updateRememberedValue(menuConstraints)
            }
            val menuModifier = s3.k_2.a(modifier, menuRef, menuConstraints as (s3.c_2) -> Unit)
            val boxAlignment = androidx.compose.ui.Alignment.TopStart
            val boxPolicy = i0.f_2.d(boxAlignment, false)
            val keyHash = composer.N()
            val locals = composer.currentCompositionLocalMap
            val nodeModifier = androidx.compose.ui.c_2.c(composer, menuModifier)
            val nodeFactory = p2.g_2.a_2.b_5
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
            androidx.compose.runtime.t4_2.a(composer, boxPolicy, p2.g_2.a_2.f)
            androidx.compose.runtime.t4_2.a(composer, locals, p2.g_2.a_2.e_4)
            val setKeyHash = p2.g_2.a_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                i0.v1_2.a(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.t4_2.a(composer, nodeModifier, p2.g_2.a_2.d_4)
            val morePainter = v2.c_2.a(R.drawable.ic_more_black, 6, composer)
            val f1 = 16f
            val morePadding = androidx.compose.foundation.layout.f_2.j(modifier, 0.0F, 0.0F, f1, 0.0F, 11)
            val moreAlignment = androidx.compose.ui.Alignment.CenterStart
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val moreModifier = boxScope.h(morePadding, moreAlignment)
            var moreClick: Any? = composer.rememberedValue()
            // MenuStateCallback with menuState and 0 is created on the first pass only; later
            // passes reuse it without checking menuState.
            if (moreClick == empty) {
                moreClick = MenuStateCallback(menuState, 0)
                composer.updateRememberedValue(moreClick)
            }
            tf.j_2.a(
                androidx.media3.exoplayer.source.j_2.a(moreModifier, null, false, moreClick as () -> Unit, 7),
                morePainter, 0.0F, null, false, composer, 0, 28
            )
            val count = badgeCount
            // The badge is only shown for a positive count.
            if (count > 0) {
                // The two branches open groups with different keys, so switching between badge and
                // no badge replaces the group instead of matching old content.
                composer.startReplaceGroup(1086547393)
                // The count is shown as text, for example 3 becomes "3", placed at TopStart with
                // the values 16f and 8f.
                CountBadge.show(
                    boxScope.h(androidx.compose.foundation.layout.f_2.j(modifier, f1, 8f, 0.0F, 0.0F, 12), boxAlignment),
                    count.toString(),
                    composer,
                    0
                )
            } else {
                composer.startReplaceGroup(1081666164)
            }
            // Closes whichever replace group a branch opened; endNode then closes the menu box.
            composer.endReplaceGroup()
            composer.endNode()
            composer.endReplaceGroup()
        }
    }
}
