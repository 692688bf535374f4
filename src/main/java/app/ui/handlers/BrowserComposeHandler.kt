/*
 * Draws Compose content for two activities, chosen by kind. For the browser it opens two layout
 * nodes: one holds the how-to-download bar and the other the batch download dialog. It then emits
 * the download guide, the login screen and the media selection content. Each callback it passes is
 * kept in the composer's remembered slots. For the media picker it hands rendering to the
 * activity's own renderContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.handlers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.t4_2
import app.actions.ActivityActionLambda
import app.batch.BatchActionLambda
import app.batch.BatchCallbackLambda
import app.callbacks.LoginScreen
import app.compose.ActivityCallbackLambda
import app.dialog.SelectMediaViewModel
import app.download2.BatchDownloadDialog
import app.download2.HowToDownloadDialog
import app.events.ActivityEventLambda
import app.guide.BrowserDownloadGuide
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.ui.picker.AigcMediaPickerActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * kind is set only by the two public constructors: 0 for BrowserActivity and 1 for
 * AigcMediaPickerActivity.
 */
class BrowserComposeHandler private constructor(
    private val kind: Int,
    private val activity: BaseCompatActivity
) : (Any?, Any?) -> Unit {

    /**
     * variant is not stored, so every picker handler behaves the same.
     */
    constructor(activity: AigcMediaPickerActivity, variant: Int) : this(1, activity)

    constructor(activity: BrowserActivity) : this(0, activity)

    /**
     * p1 is the Composer. p2 holds the caller's change flags and is read only by the browser
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> with(activity as BrowserActivity) {
                // p1 must be a Composer and p2 an Int; anything else throws here.
                val composer: Composer = p1 as Composer
                // The low two bits of these flags go to composer.C. When that check fails, the
                // whole body is skipped through skipToGroupEnd.
                val param: Int = p2 as Int
                if (composer.C(param and 1, (param and 3) != 2)) {
                    // Only the state holder is taken here; its value is read inside the first box,
                    // before the bar is drawn.
                    val howToVisibleState = n6.b_2.c(browserJsHolder.howToVisible, null, composer, 0, 7)
                    val modifier = androidx.compose.ui.Modifier.Companion
                    val fullModifier = androidx.compose.foundation.layout.g_2.t(modifier, null, 3)
                    val topStart = androidx.compose.ui.Alignment.TopStart

                    // Outer box holding the how-to-download bar
                    val measurePolicy = i0.f_2.d(topStart, false)
                    // The key hash, the local map and the modifier are captured before the node
                    // starts, then applied to it below.
                    val keyHash = composer.N()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.c_2.c(composer, fullModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        androidx.compose.runtime.h_2.d()
                    }
                    composer.startReusableNode()
                    // On first composition the node factory goes to the composer; on recomposition
                    // useNode reuses the existing node.
                    if (composer.inserting) {
                        composer.z(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    t4_2.a(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    t4_2.a(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only for a new node or when the stored value differs
                    // from the current one.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        i0.v1_2.a(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    t4_2.a(composer, materialized, setModifier)

                    val howToVisible = howToVisibleState.value
                    // The bar text follows from: "person_user" and "main_menu_batch_download" give
                    // the batch text, and any unlisted source, such as "main_menu_search2", gives
                    // how_download.
                    val textRes = when (from) {
                        "main_menu_batch_download", "person_user" -> R.string.browser_how_batch_download
                        "main_menu_ig_save" -> R.string.browser_how_download_save
                        "main_menu_search" -> R.string.browser_how_download_search
                        else -> R.string.how_download
                    }
                    // The bar is aligned to BottomCenter inside its box.
                    val barModifier = androidx.compose.foundation.layout.b_2.a.h(modifier, androidx.compose.ui.Alignment.BottomCenter)

                    // Callbacks are remembered and recreated only when the activity instance changes
                    val empty = Composer.Empty
                    // Remembered slots are positional, so these rememberedValue and
                    // updateRememberedValue calls must run in the same order on every composition,
                    // or each callback reads another's slot.
                    val firstChanged = composer.changedInstance(this)
                    var onFirst = composer.rememberedValue()
                    // Composer.Empty marks a slot not yet filled, so the lambda is built on first
                    // composition and rebuilt only when the activity instance changes.
                    if (firstChanged || onFirst === empty) {
                        onFirst = ActivityCallbackLambda(this, 2)
                        composer.updateRememberedValue(onFirst)
                    }
                    val secondChanged = composer.changedInstance(this)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === empty) {
                        onSecond = ActivityActionLambda(this, 1)
                        composer.updateRememberedValue(onSecond)
                    }
                    HowToDownloadDialog.Content(
                        howToVisible,
                        textRes,
                        barModifier,
                        onFirst as () -> Unit,
                        onSecond as () -> Unit,
                        composer,
                        0
                    )
                    // Closes the bar's node; every startReusableNode needs a matching endNode, or
                    // the dialog below ends up nested in the wrong parent.
                    composer.endNode()

                    // Box holding the batch download dialog
                    val batchPolicy = i0.f_2.d(topStart, false)
                    val batchKeyHash = composer.N()
                    val batchLocalMap = composer.currentCompositionLocalMap
                    // This second box takes the bare Modifier, not fullModifier.
                    val batchMaterialized = androidx.compose.ui.c_2.c(composer, modifier)
                    if (composer.applier == null) {
                        androidx.compose.runtime.h_2.d()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.z(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    t4_2.a(composer, batchPolicy, setMeasurePolicy)
                    t4_2.a(composer, batchLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != batchKeyHash) {
                        i0.v1_2.a(batchKeyHash, composer, batchKeyHash, setKeyHash)
                    }
                    t4_2.a(composer, batchMaterialized, setModifier)
                    // The batch visibility and the gallery URLs are read from batchLd and
                    // galleryLd inside this box, so the dialog gets their current values.
                    val batchVisibleState = n6.b_2.c(batchLd, null, composer, 0, 7)
                    val galleryState = n6.b_2.c(galleryLd, null, composer, 0, 7)
                    val batchVisible = batchVisibleState.value
                    val cancelChanged = composer.changedInstance(this)
                    var onCancel = composer.rememberedValue()
                    if (cancelChanged || onCancel === empty) {
                        onCancel = ActivityEventLambda(this, 1)
                        composer.updateRememberedValue(onCancel)
                    }
                    val urls = galleryState.value
                    // batchStats is passed as it is, without going through a state holder like the
                    // values above.
                    val stats = batchStats
                    val dispatchChanged = composer.changedInstance(this)
                    var onDispatch = composer.rememberedValue()
                    if (dispatchChanged || onDispatch === empty) {
                        onDispatch = BatchActionLambda(this, 1)
                        composer.updateRememberedValue(onDispatch)
                    }
                    BatchDownloadDialog(
                        batchVisible,
                        onCancel as () -> Unit,
                        urls,
                        stats,
                        onDispatch as () -> Unit,
                        composer,
                        0
                    )
                    // Closes the batch dialog's node. The guide, login and media content below are
                    // emitted outside both boxes.
                    composer.endNode()

                    // This reads the same howToDownloadGuide that ActivityActionHandler sets to
                    // GuidDefaultData(0) on BrowserAction.Refresh.
                    val guide = n6.b_2.c(BrowserActivity.howToDownloadGuide, null, composer, 0, 7).value
                    val guideChanged = composer.changedInstance(this)
                    var onGuide = composer.rememberedValue()
                    if (guideChanged || onGuide === empty) {
                        onGuide = BatchCallbackLambda(this, 2)
                        composer.updateRememberedValue(onGuide)
                    }
                    BrowserDownloadGuide(guide, onGuide as () -> Unit, composer, 0)

                    // When startUrl is null, the login screen is keyed by the default home URL.
                    val key = startUrl ?: BrowserActivity.defaultHomeUrl()
                    LoginScreen(key, composer, 0)

                    SelectMediaViewModel.Content(
                        mediaViewModel.value, composer, 0
                    )
                } else composer.skipToGroupEnd()
            }

            else -> with(activity as AigcMediaPickerActivity) {
                val composer: Composer = p1 as Composer
                // p2 is ignored here; the constant 1 is passed through updateChangedFlags to
                // renderContent.
                renderContent(composer, updateChangedFlags(1))
            }
        }
    }
}
