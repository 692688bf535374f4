/*
 * Builds a post-save result screen with Jetpack Compose. MainScreen sizes a root area from the
 * screen configuration and places two children with a remembered measurer and constraint blocks: a
 * SavedToAlbumDialog row and a MediaPreviewPanel below it. MediaPreviewPanel shows the media at
 * url above a section with two IconLabelButton actions and ShareOptions, whose three
 * ShareTargetItem entries report a ShareTarget to the shareAction callback. SavedToAlbumDialog
 * shows a close control, a title and a count collected from EnhanceResultViewModel.aiCountFlow,
 * and passes that count on when tapped. Each function folds per-parameter change bits into flags,
 * calls skipToGroupEnd when restartComposer.C returns false, and registers a lambda that calls
 * itself again with changed or 1.
 */
package app.enhance2

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.yd_2
import app.hashing.gf_2
import app.hashing.hf_2
import app.share.ShareTarget

/**
 * Emits a node on the caller's modifier with two parts. The first is a clickable area that shows
 * the media at url and runs previewImageAction. The second is a lower section with the
 * enhance-another and set-wallpaper buttons, ShareOptions and a final s90.a2_2.a call. Each action
 * is wrapped in a remembered click lambda. A caller that passes the same lambda instances
 * therefore keeps the same click lambdas across passes. MainScreen supplies the modifier from its
 * second constraint block.
 */
fun MediaPreviewPanel(
    url: String?,
    mediaType: String,
    previewImageAction: () -> Unit,
    enhanceNextAction: () -> Unit,
    setWallpaperAction: () -> Unit,
    shareAction: (ShareTarget) -> Unit,
    modifier: androidx.compose.ui.Modifier,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    var flags = changed
    val restartComposer = composer.x(-659078362)
    // Each parameter owns a 3-bit slot starting at bit 1. The first parameter reports 4 when
    // changed and 2 otherwise, the next 32 or 16, and so on up to modifier's 1048576 or 524288.
    // The caller's bits in changed are kept because the result is ORed onto them. Example: a pass
    // where only url changed gives 2 replaced by 4, so flags becomes 599188 instead of 599186.
    flags = flags or
        (if (restartComposer.changed(url)) 4 else 2) or
        (if (restartComposer.changed(mediaType)) 32 else 16) or
        (if (restartComposer.changedInstance(previewImageAction)) 256 else 128) or
        (if (restartComposer.changedInstance(enhanceNextAction)) 2048 else 1024) or
        (if (restartComposer.changedInstance(setWallpaperAction)) 16384 else 8192) or
        (if (restartComposer.changedInstance(shareAction)) 131072 else 65536) or
        (if (restartComposer.changed(modifier)) 1048576 else 524288)
    // 0x92493 keeps bit 0 plus the unchanged bit of all seven slots. The second argument is
    // therefore false only when the masked value is exactly 599186: bit 0 is clear and every
    // parameter reported unchanged. Example: url changed gives 599188, which masks to 599184, so
    // the argument is true. When C returns false, the else branch calls skipToGroupEnd.
    if (restartComposer.C(flags and 1, (0x92493 and flags) != 599186)) {
        val boxMeasurePolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, restartComposer, 0)
        // The key from N and the map from T are taken before the node is started. They are applied
        // to it afterwards through d_2.c and t4_2.a. The same sequence repeats for every node in
        // this file.
        val compKeyHash = restartComposer.N()
        val localMap = restartComposer.T()
        val parentModifier = androidx.compose.ui.c_2.c(restartComposer, modifier)
        val ctor = p2.g_2.a_2.b_5
        restartComposer.startReusableNode()
        // When R is true, z receives the node constructor; otherwise useNode is called. Either way
        // the measure policy, local map, key and modifier setters that follow are applied in the
        // same order.
        if (restartComposer.R) {
            restartComposer.z(ctor)
        } else {
            restartComposer.useNode()
        }
        androidx.compose.runtime.t4_2.a(restartComposer, boxMeasurePolicy, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(restartComposer, localMap, p2.g_2.a_2.e_4)
        val setCompositeKeyHash: p2.g_2.a_2.a = p2.g_2.a_2.g
        // The composite key is handed to d_2.c only when R is true or the remembered value differs
        // from it. A key that already matches is not written again on a later pass.
        if (restartComposer.R || restartComposer.rememberedValue() != compKeyHash) {
            androidx.appcompat.widget.d_2.c(compKeyHash, restartComposer, compKeyHash, setCompositeKeyHash)
        }
        val setModifier: p2.g_2.a_2.c = p2.g_2.a_2.d_4
        androidx.compose.runtime.t4_2.a(restartComposer, parentModifier, setModifier)

        // LayoutWeightElement(1.0f, true) gives this area weight 1 with fill on. It therefore
        // takes whatever space the lower section leaves, so the media area grows or shrinks with
        // the screen height.
        val fillMaxSize = androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.Modifier.Companion, 1.0f)
        if (!(1.0f > 0.0f)) j0.a_2.a("invalid weight; must be greater than zero")
        val weighted = fillMaxSize.m0(
            LayoutWeightElement(1.0f, true),
        )
        // 0x380 isolates previewImageAction's slot, bits 7 to 9. It equals 256 only when
        // changedInstance saw a new lambda; the remembered click lambda is then rebuilt so it
        // captures the new action. Example: an all-unchanged flags value of 599186 masks to 128,
        // so the stored lambda is kept.
        val previewConfigChanged = (flags and 0x380) == 256
        // Remembered slots are read in a fixed order on every pass, and Composer.Empty marks a
        // slot that has never been stored. Reading a slot conditionally, or reordering these
        // reads, would make later reads return another value's slot.
        var clickComposer = restartComposer.rememberedValue()
        if (previewConfigChanged || clickComposer == androidx.compose.runtime.Composer.Empty) {
            clickComposer = { previewImageAction() }
            restartComposer.updateRememberedValue(clickComposer)
        }
        // rememberedValue returns Any?, so the cast is needed before qi.f_2.a receives the
        // weighted modifier, null, false, the click lambda and 5. The resulting modifier is the
        // one the next node is built on.
        @Suppress("UNCHECKED_CAST")
        val clickableModifier = qi.f_2.a(weighted, null, false, clickComposer as () -> Unit, 5)

        // This inner node uses a policy from i0.f_2.d with Alignment.TopStart and wraps the
        // clickable modifier. The media image and, for video, the play icon are emitted after it,
        // before the Y calls below.
        val fillBox = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val boxKey2 = restartComposer.N()
        val localMap2 = restartComposer.T()
        val clickParentModifier = androidx.compose.ui.c_2.c(restartComposer, clickableModifier)
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(ctor)
        } else {
            restartComposer.useNode()
        }
        androidx.compose.runtime.t4_2.a(restartComposer, fillBox, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(restartComposer, localMap2, p2.g_2.a_2.e_4)
        if (restartComposer.R || restartComposer.rememberedValue() != boxKey2) {
            androidx.appcompat.widget.d_2.c(boxKey2, restartComposer, boxKey2, setCompositeKeyHash)
        }
        androidx.compose.runtime.t4_2.a(restartComposer, clickParentModifier, setModifier)

        // url goes through Uri.parse into cb.h_2.a, and the result is passed with
        // ContentScale.Fit. The whole media stays visible inside the weighted area and keeps its
        // aspect ratio, leaving empty space on one axis when the shapes differ.
        a0.y0_2.a(
            cb.h_2.a(
                Uri.parse(url),
                b30.v_2.a(),
                null,
                null,
                null,
                0,
                restartComposer,
                0x7c,
            ),
            null,
            androidx.compose.foundation.layout.g_2.c,
            null,
            androidx.compose.ui.layout.ContentScale.Fit,
            0.0f,
            null,
            restartComposer,
            25008,
            0x68,
        )
        // Only the exact, case-sensitive value "video" adds the play icon. Any other mediaType,
        // including "Video", takes the else branch. The two branches open replace groups with
        // different keys, so switching between them replaces that group's content instead of
        // reusing it.
        if (mediaType == "video") {
            restartComposer.startReplaceGroup(-272318524)
            // The play icon is the ic_play_video_enhance mipmap. Its modifier is built by g_2.l
            // with 53 and then given Alignment.Center through b_2.a.h, so it is placed at the
            // centre of the TopStart node over the media.
            val playPainter = v2.c_2.a(
                instagram.video.downloader.story.saver.ig.R.mipmap.ic_play_video_enhance,
                6,
                restartComposer,
            )
            val playSizeModifier = androidx.compose.foundation.layout.g_2.l(androidx.compose.ui.Modifier.Companion, 53f)
            val centerAlignment = androidx.compose.ui.Alignment.Center
            a0.y0_2.a(
                playPainter,
                null,
                androidx.compose.foundation.layout.b_2.a.h(playSizeModifier, centerAlignment),
                null,
                null,
                0.0f,
                null,
                restartComposer,
                48,
                120,
            )
        } else {
            // The non-video branch still opens one replace group, with nothing inside. Both
            // branches therefore open exactly one group before the Y(false) call that follows.
            restartComposer.startReplaceGroup(-277413064)
        }
        restartComposer.Y(false)
        restartComposer.Y(true)

        // The lower section's colour comes from yy.j_2.c for the ai_bg_save_content theme
        // attribute, paired with RectangleShape. Its shade therefore follows the active theme
        // rather than a fixed value.
        val scrollModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.g_2.s(
                com.mbridge.msdk.dycreator.baseview.b_2.a(
                    androidx.compose.ui.Modifier.Companion,
                    16f,
                    restartComposer,
                    androidx.compose.ui.Modifier.Companion,
                    1.0f,
                ),
                3,
            ),
            yy.j_2.c(restartComposer, instagram.video.downloader.story.saver.ig.R.attr.ai_bg_save_content),
            androidx.compose.ui.graphics.RectangleShape,
        )
        // The lower section's node gets a policy from Arrangement.Top and Alignment.Start, the
        // same arguments as the outermost node. Its children are emitted in order: spacer, enhance
        // button, spacer, wallpaper button, spacer, ShareOptions and the final call.
        val colScopeMeasurePolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, restartComposer, 0)
        val colScopeKey = restartComposer.N()
        val colScopeLocalMap = restartComposer.T()
        val scrollParentModifier = androidx.compose.ui.c_2.c(restartComposer, scrollModifier)
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(ctor)
        } else {
            restartComposer.useNode()
        }
        androidx.compose.runtime.t4_2.a(restartComposer, colScopeMeasurePolicy, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(restartComposer, colScopeLocalMap, p2.g_2.a_2.e_4)
        if (restartComposer.R || restartComposer.rememberedValue() != colScopeKey) {
            androidx.appcompat.widget.d_2.c(colScopeKey, restartComposer, colScopeKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.t4_2.a(restartComposer, scrollParentModifier, setModifier)

        androidx.compose.foundation.lazy.layout.w1_2.d(
            restartComposer,
            androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.Modifier.Companion, 16f),
        )

        val optionRowModifier = androidx.compose.foundation.layout.f_2.h(
            androidx.compose.ui.Modifier.Companion,
            16f,
            0.0f,
            2,
        )
        // 0x1c00 covers enhanceNextAction's slot, bits 10 to 12, and 2048 means a new instance was
        // passed. The wallpaper click below repeats this with 0xe000 and 16384 for
        // setWallpaperAction's slot, bits 13 to 15.
        val enhanceConfigChanged = (flags and 0x1c00) == 2048
        var enhanceClick = restartComposer.rememberedValue()
        if (enhanceConfigChanged || enhanceClick == androidx.compose.runtime.Composer.Empty) {
            enhanceClick = { enhanceNextAction() }
            restartComposer.updateRememberedValue(enhanceClick)
        }
        // 3126 is 0xC36. It sets caller bits in the iconRes, labelRes and tint slots, so
        // IconLabelButton does not call changed on the null tint. The modifier slot is left at 0
        // (3126 and 0x180 is 0), so IconLabelButton compares the modifier, which carries the click
        // lambda, itself.
        @Suppress("UNCHECKED_CAST")
        IconLabelButton(
            instagram.video.downloader.story.saver.ig.R.drawable.ai_enhance_magic,
            instagram.video.downloader.story.saver.ig.R.string.enhance_another,
            qi.f_2.a(optionRowModifier, null, false, enhanceClick as () -> Unit, 5),
            null,
            restartComposer,
            3126,
        )

        androidx.compose.foundation.lazy.layout.w1_2.d(
            restartComposer,
            androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.Modifier.Companion, 9f),
        )

        // The wallpaper icon's tint is x1.y_2 applied to the common_light_000000 theme colour and
        // 5. The enhance button passes null in that position instead.
        val shadowColor = yy.j_2.c(restartComposer, instagram.video.downloader.story.saver.ig.R.attr.common_light_000000)
        val shadowFilter = x1.y_2(shadowColor, 5)
        val wallpaperRowModifier = androidx.compose.foundation.layout.f_2.h(
            androidx.compose.ui.Modifier.Companion,
            16f,
            0.0f,
            2,
        )
        val wallpaperConfigChanged = (0xe000 and flags) == 16384
        var wallpaperClick = restartComposer.rememberedValue()
        if (wallpaperConfigChanged || wallpaperClick == androidx.compose.runtime.Composer.Empty) {
            wallpaperClick = { setWallpaperAction() }
            restartComposer.updateRememberedValue(wallpaperClick)
        }
        // 54 sets only the iconRes and labelRes slots. 54 and 0xc00 is 0, so IconLabelButton
        // compares both the modifier and shadowFilter itself.
        @Suppress("UNCHECKED_CAST")
        IconLabelButton(
            instagram.video.downloader.story.saver.ig.R.drawable.ic_wallpaper_shadow,
            instagram.video.downloader.story.saver.ig.R.string.set_wallpaper_tips,
            qi.f_2.a(wallpaperRowModifier, null, false, wallpaperClick as () -> Unit, 5),
            shadowFilter,
            restartComposer,
            54,
        )

        androidx.compose.foundation.lazy.layout.w1_2.d(
            restartComposer,
            androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.Modifier.Companion, 9f),
        )
        // (flags shr 15) and 0xe moves shareAction's slot, bits 16 to 18, down to bits 1 to 3,
        // which is ShareOptions' only slot. Example: a new shareAction set 131072, which becomes
        // 4; an unchanged one set 65536, which becomes 2. Either result is nonzero, so
        // ShareOptions uses it instead of calling changedInstance again.
        ShareOptions(shareAction, restartComposer, (flags shr 15) and 0xe)

        s90.a2_2.a(
            androidx.compose.ui.Modifier.Companion,
            16f,
            restartComposer,
            true,
            true,
        )
    } else {
        // Reached when C returned false. skipToGroupEnd keeps the content emitted on an earlier
        // pass instead of running the body again.
        restartComposer.skipToGroupEnd()
    }
    val endRestartGroup = restartComposer.a0()
    // When a0 returns null, nothing is registered. Otherwise the stored lambda calls
    // MediaPreviewPanel with the same arguments and changed or 1. With all parameters unchanged,
    // bit 0 makes the masked value 599187 rather than 599186, so the body runs instead of being
    // skipped.
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer, _ ->
            MediaPreviewPanel(url, mediaType, previewImageAction, enhanceNextAction, setWallpaperAction, shareAction, modifier, nextComposer, changed or 1)
        }
    }
}

/**
 * Builds the full screen. It reads the screen size, remembers a measurer, layout scope, constraint
 * set, two states, a measure policy and a semantics block, then hands the root modifier, a content
 * lambda and the policy to n2.b0_2.a. The content lambda places SavedToAlbumDialog against the
 * first reference and MediaPreviewPanel against the second. It passes closeCallback as onDismiss,
 * aiCountAction as onPageSelected, and the url, type and other callbacks through unchanged.
 */
fun MainScreen(
    url: String?,
    insMediaType: String,
    viewModel: EnhanceResultViewModel,
    previewImageAction: () -> Unit,
    enhanceNextAction: () -> Unit,
    setWallpaperAction: () -> Unit,
    shareAction: (ShareTarget) -> Unit,
    closeCallback: () -> Unit,
    aiCountAction: (Int) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    var flags = changed
    val restartComposer = composer.x(-277490430)
    // Nine parameters take nine 3-bit slots, from 4 or 2 for url up to 67108864 or 33554432 for
    // aiCountAction. 38347922 is the sum of all nine unchanged bits. Example: a pass with changed
    // 0 and nothing changed masks to exactly 38347922 under 0x2492493, so the second argument to C
    // is false.
    flags = flags or
        (if (restartComposer.changed(url)) 4 else 2) or
        (if (restartComposer.changed(insMediaType)) 32 else 16) or
        (if (restartComposer.changedInstance(viewModel)) 256 else 128) or
        (if (restartComposer.changedInstance(previewImageAction)) 2048 else 1024) or
        (if (restartComposer.changedInstance(enhanceNextAction)) 16384 else 8192) or
        (if (restartComposer.changedInstance(setWallpaperAction)) 131072 else 65536) or
        (if (restartComposer.changedInstance(shareAction)) 1048576 else 524288) or
        (if (restartComposer.changedInstance(closeCallback)) 8388608 else 4194304) or
        (if (restartComposer.changedInstance(aiCountAction)) 67108864 else 33554432)
    if (restartComposer.C(flags and 1, (0x2492493 and flags) != 38347922)) {
        // The root modifier is built from screenWidthDp and screenHeightDp, converted to Float,
        // plus the ai_bg_save theme colour. Its size follows the current Configuration rather than
        // constraints from the parent.
        val configuration = restartComposer.Q(AndroidCompositionLocals_androidKt.a_5) as Configuration
        val widthDp = configuration.screenWidthDp
        val heightDp = configuration.screenHeightDp

        val rootModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.g_2.m(
                androidx.compose.ui.Modifier.Companion,
                widthDp.toFloat(),
                heightDp.toFloat(),
            ),
            yy.j_2.c(restartComposer, instagram.video.downloader.story.saver.ig.R.attr.ai_bg_save),
            androidx.compose.ui.graphics.RectangleShape,
        )

        restartComposer.startReplaceGroup(-1003410150)
        restartComposer.startReplaceGroup(212064437)
        restartComposer.Y(false)
        // density is used only when the measurer slot is still empty. Later passes take the
        // remembered measurer whatever the current density is.
        val density = restartComposer.Q(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        val empty = androidx.compose.runtime.Composer.Empty
        // The measurer, layoutScope, remeasure flag, constraintSet, contentState and measure
        // policy slots are read in this order on every pass. Each is built only when its slot
        // still holds Composer.Empty. constraintSet is built from layoutScope, so layoutScope has
        // to be read first.
        val measurerSlot = restartComposer.rememberedValue()
        val measurer = (if (measurerSlot == empty) gf_2.a(density, restartComposer) else measurerSlot) as s3.y_2
        val layoutScopeSlot = restartComposer.rememberedValue()
        val layoutScope = (if (layoutScopeSlot == empty) ce.a_2.c(restartComposer) else layoutScopeSlot) as s3.k_2
        var remeasureSlot = restartComposer.rememberedValue()
        if (remeasureSlot == empty) {
            remeasureSlot = androidx.compose.runtime.c4_2.g(false)
            restartComposer.updateRememberedValue(remeasureSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val remeasureState = remeasureSlot as androidx.compose.runtime.MutableState<Boolean>
        val constraintSetSlot = restartComposer.rememberedValue()
        val constraintSet = (if (constraintSetSlot == empty) a4.e_2.b(layoutScope, restartComposer) else constraintSetSlot) as s3.o_2
        var contentSlot = restartComposer.rememberedValue()
        if (contentSlot == empty) {
            // contentState holds Unit, with a2_2.a as the second argument. Only reads of it
            // matter: the measure block and the content lambda both take contentState.
            contentSlot = androidx.compose.runtime.c4_2.f(Unit, androidx.compose.runtime.a2_2.a)
            restartComposer.updateRememberedValue(contentSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val contentState = contentSlot as androidx.compose.runtime.MutableState<Unit>
        // The policy is rebuilt when measurer is a different instance or changed(257) reports a
        // change. It captures measurer, constraintSet, contentState and remeasureState, so keeping
        // an old policy would measure with the objects it first captured.
        val measurePolicyChanged = restartComposer.changedInstance(measurer) or restartComposer.changed(257)
        var measurePolicy = restartComposer.rememberedValue()
        if (measurePolicyChanged || measurePolicy == empty) {
            // Measures the constraint layout children and places them from the measured map
            measurePolicy = object : n2.k0_2 {
                override fun c(
                    scope: androidx.compose.ui.layout.MeasureScope,
                    measurables: List<androidx.compose.ui.layout.Measurable>,
                    constraints: Long,
                ): androidx.compose.ui.layout.MeasureResult {
                    // A fresh map is made for every measure call. The same map is passed to
                    // measurer.f during measuring and to measurer.e in the placement block, so
                    // both calls work on one set of entries.
                    val placeables = LinkedHashMap<androidx.compose.ui.layout.Measurable, n2.e1_2>()
                    // The values of contentState here and remeasureState below are read and
                    // discarded. The read subscribes this measure pass to both states, so a write
                    // to either makes measurement run again.
                    contentState.value
                    val layoutDirection = scope.layoutDirection
                    val containerSize = measurer.f(
                        constraints,
                        layoutDirection,
                        constraintSet,
                        measurables,
                        placeables,
                    )
                    remeasureState.value
                    // containerSize packs two 32-bit values into one Long: shr 32 takes the high
                    // half and and 0xffffffffL the low half. Example: (360L shl 32) or 640L yields
                    // 360 and 640 as the two size arguments. No alignment lines are reported.
                    return scope.x0((containerSize shr 32).toInt(), (containerSize and 0xffffffffL).toInt(), emptyMap()) { placementScope ->
                        measurer.e(placementScope, measurables, placeables)
                    }
                }
            }
            restartComposer.updateRememberedValue(measurePolicy)
        }

        var toggleState = restartComposer.rememberedValue()
        if (toggleState == empty) {
            toggleState = {
                remeasureState.value = !remeasureState.value
                constraintSet.e = true
            }
            restartComposer.updateRememberedValue(toggleState)
        }
        @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
        val onToggleLive = toggleState as () -> Unit

        // The semantics block only forwards its receiver and measurer to s3.b0_2.a, so it is
        // rebuilt only when measurer is a different instance.
        val semanticsPolicyChanged = restartComposer.changedInstance(measurer)
        var semanticsPolicy = restartComposer.rememberedValue()
        if (semanticsPolicyChanged || semanticsPolicy == empty) {
            val semanticsBlock: (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit = { semanticsReceiver ->
                s3.b0_2.a(semanticsReceiver, measurer)
            }
            semanticsPolicy = semanticsBlock
            restartComposer.updateRememberedValue(semanticsPolicy)
        }

        // Runs as the layout's content. The low two bits of lambdaChanged and lambdaComposer.d()
        // decide between emitting the children and calling l().
        val bodyLambda: (androidx.compose.runtime.Composer, Int) -> Unit = { lambdaComposer, lambdaChanged ->
            if ((lambdaChanged and 3) != 2 || !lambdaComposer.d()) {
                // contentState, layoutScope and lambdaComposer go into m_2.b, and its this$0
                // supplies the references. The first b() call gives the reference used for
                // SavedToAlbumDialog, the second the one used for MediaPreviewPanel.
                val constraintResult = com.google.firebase.storage.m_2.b(
                    contentState,
                    Unit,
                    layoutScope,
                    lambdaComposer,
                    682283210,
                ).`this$0`
                val bodyRef = constraintResult.b()
                val toggleRef = constraintResult.b()
                var bodyConstraints = lambdaComposer.I()
                val lambdaEmpty = androidx.compose.runtime.Composer.Empty
                // topBarBlock captures nothing from this pass, so it is built once and reused
                // whenever the slot is not Composer.Empty. It links anchors.d to parent.c and
                // anchors.f to parent.e, passes "spread" through n_2.c, and hands anchors.b a
                // value made from 48.
                if (bodyConstraints == lambdaEmpty) {
                    val topBarBlock: (s3.c_2) -> Unit = { anchors ->
                        val parent = anchors.c
                        s3.c0_2.a(anchors.d, parent.c, 0.0f, 6)
                        s3.c0_2.a(anchors.f, parent.e, 0.0f, 6)
                        com.google.firebase.storage.n_2.c(null, "spread", anchors)
                        anchors.b(s3.t_2(m3.i_2(48f), null))
                    }
                    bodyConstraints = topBarBlock
                    lambdaComposer.D(bodyConstraints)
                }
                @Suppress("UNCHECKED_CAST")
                val bodyModifier = s3.k_2.a(
                    androidx.compose.ui.Modifier.Companion,
                    bodyRef,
                    bodyConstraints as (s3.c_2) -> Unit,
                )
                // Passing 0 as changed leaves every slot empty for SavedToAlbumDialog, which
                // compares all four parameters itself.
                SavedToAlbumDialog(
                    viewModel,
                    bodyModifier,
                    closeCallback,
                    aiCountAction,
                    lambdaComposer,
                    0,
                )
                // contentBlock captures bodyRef, so it is rebuilt when p reports bodyRef as
                // changed. Besides the same two parent links, it links anchors.e to bodyRef.f,
                // tying this child to the first one, and anchors.g to parent.f. It passes "spread"
                // through both c and b.
                val tipConstraintsChanged = lambdaComposer.p(bodyRef)
                var tipConstraints = lambdaComposer.I()
                if (tipConstraintsChanged || tipConstraints == lambdaEmpty) {
                    val contentBlock: (s3.c_2) -> Unit = { anchors ->
                        val parent = anchors.c
                        s3.c0_2.a(anchors.d, parent.c, 0.0f, 6)
                        s3.c0_2.a(anchors.f, parent.e, 0.0f, 6)
                        s3.v_2.b(anchors.e, bodyRef.f, 0.0f, 6)
                        s3.v_2.b(anchors.g, parent.f, 0.0f, 6)
                        anchors.c(s3.t_2(null, "spread"))
                        anchors.b(s3.t_2(null, "spread"))
                    }
                    tipConstraints = contentBlock
                    lambdaComposer.D(tipConstraints)
                }
                @Suppress("UNCHECKED_CAST")
                val tipModifier = s3.k_2.a(
                    androidx.compose.ui.Modifier.Companion,
                    toggleRef,
                    tipConstraints as (s3.c_2) -> Unit,
                )
                // MediaPreviewPanel's modifier carries contentBlock, so its placement follows the
                // dialog row's reference. It folds its own change bits from every parameter
                // regardless of the 0 passed here.
                MediaPreviewPanel(
                    url,
                    insMediaType,
                    previewImageAction,
                    enhanceNextAction,
                    setWallpaperAction,
                    shareAction,
                    tipModifier,
                    lambdaComposer,
                    0,
                )
                lambdaComposer.n()
            } else {
                lambdaComposer.l()
            }
        }
        // The layout call receives three things. The root modifier gets the semantics block
        // attached through x2.q_2.a. The content lambda is wrapped by l1.g_2.c. The remembered
        // measure policy is cast back from Any?.
        @Suppress("UNCHECKED_CAST")
        n2.b0_2.a(
            x2.q_2.a(rootModifier, false, semanticsPolicy as (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit),
            l1.g_2.c(1200550679, restartComposer, bodyLambda),
            measurePolicy as n2.k0_2,
            restartComposer,
            48,
        )
        restartComposer.Y(false)
    } else {
        restartComposer.skipToGroupEnd()
    }
    val endRestartGroup = restartComposer.a0()
    // The registered lambda calls MainScreen again with changed or 1. Bit 0 makes the masked value
    // 38347923, so the body runs rather than being skipped.
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer, _ ->
            MainScreen(url, insMediaType, viewModel, previewImageAction, enhanceNextAction, setWallpaperAction, shareAction, closeCallback, aiCountAction, nextComposer, changed or 1)
        }
    }
}

/**
 * Builds one row node from Arrangement.Start and Alignment.CenterVertically. The caller's
 * modifier, including any click handler, starts a chain that adds g_2.c with 1.0, g_2.d with 52,
 * and the ai_bg_save_item theme colour with q0.f_2.b(12f). Inside come a spacer from a 16
 * modifier, the icon from iconRes at 24 with tint, the label from labelRes with weight 1, and
 * another 16 spacer.
 */
fun IconLabelButton(
    iconRes: Int,
    labelRes: Int,
    modifier: androidx.compose.ui.Modifier,
    tint: x1.k0_2?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    var flags = changed
    val restartComposer = composer.x(-645222169)
    // modifier and tint are compared here only when the caller left their slots at 0. iconRes and
    // labelRes are never compared, so callers must report them through changed. Every caller in
    // this file passes constant ids with 6 in both slots, as 3126, 54 and 438 show.
    if ((changed and 0x180) == 0) {
        flags = flags or if (restartComposer.changed(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        flags = flags or if (restartComposer.changed(tint)) 2048 else 1024
    }
    // 1170 is 2+16+128+1024, the unchanged bits of all four slots. The check can be false only
    // when the caller set the unchanged bit for iconRes and labelRes. Example: 54 with an equal
    // modifier and tint gives 54 or 128 or 1024; masked with 0x493 that is 1170, so the body is
    // skipped.
    if (restartComposer.C(flags and 1, (flags and 0x493) != 1170)) {
        val buttonModifier = androidx.compose.foundation.layout.g_2.d(
            androidx.compose.foundation.layout.g_2.c(modifier, 1.0f),
            52f,
        )
        val backgroundColor = yy.j_2.c(
            restartComposer,
            instagram.video.downloader.story.saver.ig.R.attr.ai_bg_save_item,
        )
        val backgroundModifier = androidx.compose.foundation.a_2.b(
            buttonModifier,
            backgroundColor,
            q0.f_2.b(12f),
        )
        val rowMeasurePolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, restartComposer, 48)
        val rowKey = restartComposer.N()
        val rowLocalMap = restartComposer.T()
        val rowParentModifier = androidx.compose.ui.c_2.c(restartComposer, backgroundModifier)
        val rowCtor = p2.g_2.a_2.b_5
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(rowCtor)
        } else {
            restartComposer.useNode()
        }
        androidx.compose.runtime.t4_2.a(restartComposer, rowMeasurePolicy, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(restartComposer, rowLocalMap, p2.g_2.a_2.e_4)
        val setCompositeKeyHash: p2.g_2.a_2.a = p2.g_2.a_2.g
        if (restartComposer.R || restartComposer.rememberedValue() != rowKey) {
            androidx.appcompat.widget.d_2.c(rowKey, restartComposer, rowKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.t4_2.a(restartComposer, rowParentModifier, p2.g_2.a_2.d_4)

        androidx.compose.foundation.lazy.layout.w1_2.d(
            restartComposer,
            androidx.compose.foundation.layout.g_2.p(
                androidx.compose.ui.Modifier.Companion,
                16f,
            ),
        )
        // The second-to-last argument forwards tint's slot to the image call. shl 9 moves bits 10
        // to 12 to bits 19 to 21, the slot of that call's seventh argument, where tint is passed.
        // Example: a changed tint set 2048, which becomes 1048576 and survives the 0x380000 mask.
        a0.y0_2.a(
            v2.c_2.a(iconRes, 6, restartComposer),
            null,
            androidx.compose.foundation.layout.g_2.l(androidx.compose.ui.Modifier.Companion, 24f),
            null,
            androidx.compose.ui.layout.ContentScale.FillBounds,
            0.0f,
            tint,
            restartComposer,
            0x61b0 or ((flags shl 9) and 0x380000),
            0x28,
        )
        // The label comes from hf_2.a with labelRes and 12. The weight element with fill on lets
        // the text take the row width left between the icon and the trailing spacer.
        val labelText = hf_2.a(
            androidx.compose.ui.Modifier.Companion,
            12f,
            restartComposer,
            labelRes,
            restartComposer,
        )

        if (!(1.0f > 0.0f)) j0.a_2.a("invalid weight; must be greater than zero")
        yd_2.c(
            labelText,
            androidx.compose.foundation.layout.g_2.s(
                LayoutWeightElement(1.0f, true),
                3,
            ),
            0L,
            null,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            a3.t0_2(
                yy.j_2.c(restartComposer, instagram.video.downloader.story.saver.ig.R.attr.common_light_000000),
                l00.d_2.e(15),
                e3.q_2.j,
                null,
                null,
                0L,
                5,
                0,
                l00.d_2.e(20),
                16613368,
            ),
            restartComposer,
            0,
            0,
            131068,
        )

        androidx.compose.foundation.lazy.layout.w1_2.d(
            restartComposer,
            androidx.compose.foundation.layout.g_2.p(
                androidx.compose.ui.Modifier.Companion,
                16f,
            ),
        )
        restartComposer.Y(true)
    } else {
        restartComposer.skipToGroupEnd()
    }
    val endRestartGroup = restartComposer.a0()
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer, _ ->
            IconLabelButton(iconRes, labelRes, modifier, tint, nextComposer, changed or 1)
        }
    }
}

/**
 * Builds a node with the ai_bg_save_item colour over a chain of g_2.c with 1.0, g_2.d with 127 and
 * f_2.h with 16. It holds, in order, a share IconLabelButton, a strip in the common_divider
 * colour, and a bar node with three ShareTargetItem entries between two 32 spacers. Each entry's
 * click calls onShare with WHATSAPP, INSTAGRAM or MORE.
 */
fun ShareOptions(onShare: (ShareTarget) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    var flags = changed
    val restartComposer = composer.x(870584706)
    // onShare is compared here only when the caller sent no bits under 0x6. MediaPreviewPanel
    // always sends 2 or 4, so its answer is used instead.
    if ((changed and 0x6) == 0) {
        flags = flags or if (restartComposer.changedInstance(onShare)) 4 else 2
    }
    // With a single slot, 0x3 keeps bit 0 and the unchanged bit. The second argument is false only
    // for exactly 2: no restart bit and onShare unchanged.
    if (restartComposer.C(flags and 1, (flags and 0x3) != 2)) {
        val columnModifier = androidx.compose.foundation.layout.g_2.d(
            androidx.compose.foundation.layout.g_2.c(
                androidx.compose.ui.Modifier.Companion,
                1.0f,
            ),
            127f,
        )
        val rowModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.f_2.h(columnModifier, 16f, 0.0f, 2),
            yy.j_2.c(restartComposer, instagram.video.downloader.story.saver.ig.R.attr.ai_bg_save_item),
            q0.f_2.b(12f),
        )
        val colMeasurePolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.CenterHorizontally, restartComposer, 48)
        val colKey = restartComposer.N()
        val colLocalMap = restartComposer.T()
        val colParentModifier = androidx.compose.ui.c_2.c(restartComposer, rowModifier)
        val colCtor = p2.g_2.a_2.b_5
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(colCtor)
        } else {
            restartComposer.useNode()
        }
        androidx.compose.runtime.t4_2.a(restartComposer, colMeasurePolicy, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(restartComposer, colLocalMap, p2.g_2.a_2.e_4)
        val setCompositeKeyHash: p2.g_2.a_2.a = p2.g_2.a_2.g
        if (restartComposer.R || restartComposer.rememberedValue() != colKey) {
            androidx.appcompat.widget.d_2.c(colKey, restartComposer, colKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.t4_2.a(restartComposer, colParentModifier, p2.g_2.a_2.d_4)

        val shareTitleColor = yy.j_2.c(restartComposer, instagram.video.downloader.story.saver.ig.R.attr.common_light_000000)
        // 438 sets the iconRes, labelRes and modifier slots, so IconLabelButton compares only
        // tint. Here tint is x1.y_2 applied to the common_light_000000 colour and 5.
        IconLabelButton(
            instagram.video.downloader.story.saver.ig.R.drawable.ic_share_white,
            instagram.video.downloader.story.saver.ig.R.string.share,
            androidx.compose.ui.Modifier.Companion,
            x1.y_2(shareTitleColor, 5),
            restartComposer,
            438,
        )

        // The strip's modifier is g_2.c with 1.0, then f_2.h with 16, then g_2.d with 1. It is
        // paired with the common_divider theme colour and RectangleShape, and the node from
        // i0.f_2.a has no content.
        i0.f_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.g_2.d(
                    androidx.compose.foundation.layout.f_2.h(
                        androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.Modifier.Companion, 1.0f),
                        16.0f,
                        0.0f,
                        2,
                    ),
                    1f,
                ),
                yy.j_2.c(restartComposer, instagram.video.downloader.story.saver.ig.R.attr.common_divider),
                androidx.compose.ui.graphics.RectangleShape,
            ),
            restartComposer,
            0,
        )

        val shareBarModifier = androidx.compose.foundation.layout.g_2.d(
            androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.Modifier.Companion, 1.0f),
            74f,
        )
        val barMeasurePolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, restartComposer, 48)
        val barKey = restartComposer.N()
        val barLocalMap = restartComposer.T()
        val barParentModifier = androidx.compose.ui.c_2.c(restartComposer, shareBarModifier)
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(colCtor)
        } else {
            restartComposer.useNode()
        }
        androidx.compose.runtime.t4_2.a(restartComposer, barMeasurePolicy, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(restartComposer, barLocalMap, p2.g_2.a_2.e_4)
        if (restartComposer.R || restartComposer.rememberedValue() != barKey) {
            androidx.appcompat.widget.d_2.c(barKey, restartComposer, barKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.t4_2.a(restartComposer, barParentModifier, p2.g_2.a_2.d_4)

        androidx.compose.foundation.lazy.layout.w1_2.d(
            restartComposer,
            androidx.compose.foundation.layout.g_2.p(
                androidx.compose.ui.Modifier.Companion,
                32f,
            ),
        )

        val shareEntryModifier = i0.s1_2.a(androidx.compose.ui.Modifier.Companion)
        // All three clicks capture onShare, so this single check governs all of them. 0xe isolates
        // onShare's slot, and 4 means a new instance, in which case each of the three remembered
        // lambdas is rebuilt. Their slots are read in the fixed order WHATSAPP, INSTAGRAM, MORE.
        val whatsappChanged = (flags and 0xe) == 4
        var whatsappClick = restartComposer.rememberedValue()
        if (whatsappChanged || whatsappClick == androidx.compose.runtime.Composer.Empty) {
            whatsappClick = { onShare(ShareTarget.WHATSAPP) }
            restartComposer.updateRememberedValue(whatsappClick)
        }
        // 54 fills only the iconRes and labelRes slots. ShareTargetItem compares the modifier,
        // which carries this click lambda, on its own.
        @Suppress("UNCHECKED_CAST")
        ShareTargetItem(
            instagram.video.downloader.story.saver.ig.R.drawable.share_ic_whatsapp,
            instagram.video.downloader.story.saver.ig.R.string.whatsapp,
            qi.f_2.a(shareEntryModifier, null, false, whatsappClick as () -> Unit, 5),
            restartComposer,
            54,
        )

        val instagramEntryModifier = i0.s1_2.a(androidx.compose.ui.Modifier.Companion)
        var instagramClick = restartComposer.rememberedValue()
        if (whatsappChanged || instagramClick == androidx.compose.runtime.Composer.Empty) {
            instagramClick = { onShare(ShareTarget.INSTAGRAM) }
            restartComposer.updateRememberedValue(instagramClick)
        }
        @Suppress("UNCHECKED_CAST")
        ShareTargetItem(
            instagram.video.downloader.story.saver.ig.R.drawable.share_ic_instagram,
            instagram.video.downloader.story.saver.ig.R.string.instagram,
            qi.f_2.a(instagramEntryModifier, null, false, instagramClick as () -> Unit, 5),
            restartComposer,
            54,
        )

        val moreEntryModifier = i0.s1_2.a(androidx.compose.ui.Modifier.Companion)
        var moreClick = restartComposer.rememberedValue()
        if (whatsappChanged || moreClick == androidx.compose.runtime.Composer.Empty) {
            moreClick = { onShare(ShareTarget.MORE) }
            restartComposer.updateRememberedValue(moreClick)
        }
        @Suppress("UNCHECKED_CAST")
        ShareTargetItem(
            instagram.video.downloader.story.saver.ig.R.drawable.share_ic_more,
            instagram.video.downloader.story.saver.ig.R.string.see_more,
            qi.f_2.a(moreEntryModifier, null, false, moreClick as () -> Unit, 5),
            restartComposer,
            54,
        )

        androidx.compose.foundation.lazy.layout.w1_2.d(
            restartComposer,
            androidx.compose.foundation.layout.g_2.p(
                androidx.compose.ui.Modifier.Companion,
                32f,
            ),
        )
        // Two Y(true) calls follow, matching the two startReusableNode calls made for the outer
        // node and the bar node.
        restartComposer.Y(true)
        restartComposer.Y(true)
    } else {
        restartComposer.skipToGroupEnd()
    }
    val endRestartGroup = restartComposer.a0()
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer, _ ->
            ShareOptions(onShare, nextComposer, changed or 1)
        }
    }
}

/**
 * Builds one node from Arrangement.Center and Alignment.CenterHorizontally. Its chain starts with
 * the caller's modifier, which carries the click, then adds g_2.b and f_2.j with 12 in its second
 * position. Inside come the icon from iconRes at 32 and the label from labelRes with a weight of
 * 1.
 */
fun ShareTargetItem(iconRes: Int, labelRes: Int, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
    var flags = changed
    val restartComposer = composer.x(-1409469096)
    // Unlike IconLabelButton, the modifier is compared on every call, whatever bits the caller
    // sent. 0x93 keeps bit 0 and the unchanged bits of the first three slots, so 146 is 2+16+128.
    flags = flags or if (restartComposer.changed(modifier)) 256 else 128
    if (restartComposer.C(flags and 1, (flags and 0x93) != 146)) {
        val fillMaxSize = androidx.compose.foundation.layout.g_2.b
        val itemModifier = androidx.compose.foundation.layout.f_2.j(
            modifier.m0(fillMaxSize),
            0.0f,
            12f,
            0.0f,
            0.0f,
            13,
        )
        val columnMeasurePolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterHorizontally, restartComposer, 54)
        val colKey = restartComposer.N()
        val colLocalMap = restartComposer.T()
        val colParentModifier = androidx.compose.ui.c_2.c(restartComposer, itemModifier)
        val colCtor = p2.g_2.a_2.b_5
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(colCtor)
        } else {
            restartComposer.useNode()
        }
        androidx.compose.runtime.t4_2.a(restartComposer, columnMeasurePolicy, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(restartComposer, colLocalMap, p2.g_2.a_2.e_4)
        val setCompositeKeyHash: p2.g_2.a_2.a = p2.g_2.a_2.g
        if (restartComposer.R || restartComposer.rememberedValue() != colKey) {
            androidx.appcompat.widget.d_2.c(colKey, restartComposer, colKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.t4_2.a(restartComposer, colParentModifier, p2.g_2.a_2.d_4)

        a0.y0_2.a(
            v2.c_2.a(iconRes, 6, restartComposer),
            null,
            androidx.compose.foundation.layout.g_2.l(
                androidx.compose.ui.Modifier.Companion,
                32f,
            ),
            null,
            androidx.compose.ui.layout.ContentScale.FillBounds,
            0.0f,
            null,
            restartComposer,
            0x61b0,
            0x68,
        )

        val labelText = com.vungle.ads.internal.util.d_2.a(androidx.compose.ui.Modifier.Companion, 6f, restartComposer, labelRes, restartComposer)
        if (!(1.0f > 0.0f)) j0.a_2.a("invalid weight; must be greater than zero")
        yd_2.c(
            labelText,
            LayoutWeightElement(1.0f, true).m0(
                fillMaxSize,
            ),
            0L,
            null,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            a3.t0_2(
                yy.j_2.c(restartComposer, instagram.video.downloader.story.saver.ig.R.attr.common_light_000000),
                l00.d_2.e(11),
                e3.q_2.i,
                null,
                null,
                0L,
                0,
                0,
                l00.d_2.e(12),
                16646136,
            ),
            restartComposer,
            0,
            0,
            131068,
        )

        restartComposer.Y(true)
    } else {
        restartComposer.skipToGroupEnd()
    }
    val endRestartGroup = restartComposer.a0()
    if (endRestartGroup != null) {
        endRestartGroup.d = { nextComposer, _ ->
            ShareTargetItem(iconRes, labelRes, modifier, nextComposer, changed or 1)
        }
    }
}

fun SavedToAlbumDialog(
    viewModel: EnhanceResultViewModel,
    modifier: androidx.compose.ui.Modifier,
    onDismiss: () -> Unit,
    onPageSelected: (Int) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    var flags = changed
    val restartComposer = composer.x(672332842)
    flags = flags or
        (if (restartComposer.changedInstance(viewModel)) 4 else 2) or
        (if (restartComposer.changed(modifier)) 32 else 16) or
        (if (restartComposer.changedInstance(onDismiss)) 256 else 128) or
        (if (restartComposer.changedInstance(onPageSelected)) 2048 else 1024)
    if (restartComposer.C(flags and 1, (flags and 0x493) != 1170)) {
        // purchaseCount is the state c4_2.a builds from viewModel.aiCountFlow, with 0 passed
        // alongside. Its value is cast to Number and converted with toInt wherever it is used, so
        // any numeric type the flow emits is accepted.
        val purchaseCount = androidx.compose.runtime.c4_2.a(
            viewModel.aiCountFlow,
            0,
            null,
            restartComposer,
            48,
            2,
        )

        // The caller's modifier is used as-is for the outer row, which is built from
        // Arrangement.Start and Alignment.CenterVertically.
        val rowParentModifier = modifier
        val rowMeasurePolicy = i0.p1_2.a(
            androidx.compose.foundation.layout.Arrangement.Start,
            androidx.compose.ui.Alignment.CenterVertically,
            restartComposer,
            48,
        )
        val rowKey = restartComposer.N()
        val rowLocalMap = restartComposer.T()
        val rowModifier = androidx.compose.ui.c_2.c(restartComposer, rowParentModifier)
        val rowCtor = p2.g_2.a_2.b_5
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(rowCtor)
        } else {
            restartComposer.useNode()
        }
        androidx.compose.runtime.t4_2.a(restartComposer, rowMeasurePolicy, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(restartComposer, rowLocalMap, p2.g_2.a_2.e_4)
        val setCompositeKeyHash: p2.g_2.a_2.a = p2.g_2.a_2.g
        if (restartComposer.R || restartComposer.rememberedValue() != rowKey) {
            androidx.appcompat.widget.d_2.c(rowKey, restartComposer, rowKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.t4_2.a(restartComposer, rowModifier, p2.g_2.a_2.d_4)

        val titleColor = yy.j_2.c(restartComposer, instagram.video.downloader.story.saver.ig.R.attr.common_light_000000)
        androidx.compose.foundation.lazy.layout.w1_2.d(
            restartComposer,
            androidx.compose.foundation.layout.g_2.p(
                androidx.compose.ui.Modifier.Companion,
                4f,
            ),
        )

        val closeModifier = androidx.compose.foundation.layout.g_2.l(
            androidx.compose.ui.Modifier.Companion,
            48f,
        )
        // 0x380 isolates onDismiss's slot, bits 7 to 9. 256 means a new instance, so the close
        // click is rebuilt around it.
        val closeClickChanged = (flags and 0x380) == 256
        var closeClick = restartComposer.rememberedValue()
        if (closeClickChanged || closeClick == androidx.compose.runtime.Composer.Empty) {
            closeClick = { onDismiss() }
            restartComposer.updateRememberedValue(closeClick)
        }
        @Suppress("UNCHECKED_CAST")
        val closeClickable = qi.f_2.a(
            closeModifier,
            null,
            false,
            closeClick as () -> Unit,
            5,
        )
        // The close node uses a policy from i0.f_2.d with Alignment.Center over a 48 clickable
        // modifier. The 24 close icon is tinted with x1.y_2 of titleColor and 5, the same colour
        // used for the title text.
        val closeMeasurePolicy = i0.f_2.d(androidx.compose.ui.Alignment.Center, false)
        val closeKey = restartComposer.N()
        val closeLocalMap = restartComposer.T()
        val closeParentModifier = androidx.compose.ui.c_2.c(restartComposer, closeClickable)
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(rowCtor)
        } else {
            restartComposer.useNode()
        }
        androidx.compose.runtime.t4_2.a(restartComposer, closeMeasurePolicy, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(restartComposer, closeLocalMap, p2.g_2.a_2.e_4)
        if (restartComposer.R || restartComposer.rememberedValue() != closeKey) {
            androidx.appcompat.widget.d_2.c(closeKey, restartComposer, closeKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.t4_2.a(restartComposer, closeParentModifier, p2.g_2.a_2.d_4)

        a0.y0_2.a(
            v2.c_2.a(
                instagram.video.downloader.story.saver.ig.R.drawable.common_ic_close_black,
                6,
                restartComposer,
            ),
            null,
            androidx.compose.foundation.layout.g_2.l(androidx.compose.ui.Modifier.Companion, 24f),
            null,
            androidx.compose.ui.layout.ContentScale.Fit,
            0.0f,
            x1.y_2(titleColor, 5),
            restartComposer,
            0x61b0,
            0x28,
        )

        restartComposer.Y(true)
        androidx.compose.foundation.lazy.layout.w1_2.d(
            restartComposer,
            androidx.compose.foundation.layout.g_2.p(
                androidx.compose.ui.Modifier.Companion,
                8f,
            ),
        )

        // The title node takes weight 1 with fill on, so it fills the row width left after the
        // close control and before the clickable count node.
        val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.g_2.b
        if (!(1.0f > 0.0f)) j0.a_2.a("invalid weight; must be greater than zero")
        val bodyColModifier = fillMaxSize.m0(
            LayoutWeightElement(1.0f, true),
        )
        val bodyColMeasurePolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterVertically, restartComposer, 54)
        val bodyColKey = restartComposer.N()
        val bodyColLocalMap = restartComposer.T()
        val bodyColParentModifier = androidx.compose.ui.c_2.c(restartComposer, bodyColModifier)
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(rowCtor)
        } else {
            restartComposer.useNode()
        }
        androidx.compose.runtime.t4_2.a(restartComposer, bodyColMeasurePolicy, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(restartComposer, bodyColLocalMap, p2.g_2.a_2.e_4)
        if (restartComposer.R || restartComposer.rememberedValue() != bodyColKey) {
            androidx.appcompat.widget.d_2.c(bodyColKey, restartComposer, bodyColKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.t4_2.a(restartComposer, bodyColParentModifier, p2.g_2.a_2.d_4)

        // The saved_to_album string is placed after a fixed prefix through %s. String.format uses
        // the default locale, which does not matter here because only a string is substituted.
        val savedTitleFragment = cr.i_2.f(restartComposer, instagram.video.downloader.story.saver.ig.R.string.saved_to_album)
        yd_2.c(
            String.format("\ud83c\udf89 %s", savedTitleFragment),
            null,
            titleColor,
            null,
            0L,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            a3.t0_2(
                0L,
                l00.d_2.e(15),
                e3.q_2.j,
                null,
                null,
                0L,
                3,
                0,
                l00.d_2.e(18),
                16613369,
            ),
            restartComposer,
            0,
            0,
            131066,
        )

        restartComposer.Y(true)

        val dialogBodyModifier = androidx.compose.foundation.layout.g_2.d(
            androidx.compose.foundation.layout.g_2.u(
                androidx.compose.ui.Modifier.Companion,
                3,
            ),
            48f,
        )
        val bodyPaddedModifier = androidx.compose.foundation.layout.f_2.g(
            dialogBodyModifier,
            16.0f,
            12.0f,
        )
        // The body click is rebuilt when onPageSelected is a new instance (0x1c00 equal to 2048)
        // or when changed reports a different purchaseCount state object. The lambda reads
        // purchaseCount.value when tapped. Example: a count of 3 at that moment calls
        // onPageSelected(3) even if the lambda was not rebuilt.
        val bodyClickChanged = ((flags and 0x1c00) == 2048) or restartComposer.changed(purchaseCount)
        var bodyClick = restartComposer.rememberedValue()
        if (bodyClickChanged || bodyClick == androidx.compose.runtime.Composer.Empty) {
            bodyClick = { onPageSelected((purchaseCount.value as Number).toInt()) }
            restartComposer.updateRememberedValue(bodyClick)
        }
        @Suppress("UNCHECKED_CAST")
        val bodyClickable = qi.f_2.a(
            bodyPaddedModifier,
            null,
            false,
            bodyClick as () -> Unit,
            5,
        )
        // The clickable body is a 48 node from g_2.u with 3 and f_2.g with 16 and 12, built with
        // Alignment.Center. It holds the badge image and, over it, the count row.
        val bodyMeasurePolicy = i0.f_2.d(androidx.compose.ui.Alignment.Center, false)
        val bodyKey = restartComposer.N()
        val bodyLocalMap = restartComposer.T()
        val bodyParentModifier = androidx.compose.ui.c_2.c(restartComposer, bodyClickable)
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(rowCtor)
        } else {
            restartComposer.useNode()
        }
        androidx.compose.runtime.t4_2.a(restartComposer, bodyMeasurePolicy, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(restartComposer, bodyLocalMap, p2.g_2.a_2.e_4)
        if (restartComposer.R || restartComposer.rememberedValue() != bodyKey) {
            androidx.appcompat.widget.d_2.c(bodyKey, restartComposer, bodyKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.t4_2.a(restartComposer, bodyParentModifier, p2.g_2.a_2.d_4)

        val white = x1.j0_2.d
        val badgeModifier = androidx.compose.foundation.layout.b_2.a.j(
            androidx.compose.ui.Modifier.Companion,
        ).m0(
            fillMaxSize,
        )
        // Thin translucent border, clipped to the same rounded shape
        val badgeBorderedModifier = fr.f_2.b(
            a0.p_2.a(badgeModifier, 0.5f, x1.j0_2.c(0.15f, white), q0.f_2.b(12f)),
            q0.f_2.b(12f),
        )
        // The badge image ai_bg_num uses ContentScale.FillBounds over the border modifier above.
        // Both shapes come from q0.f_2.b with 12, so they match.
        a0.y0_2.a(
            v2.c_2.a(
                instagram.video.downloader.story.saver.ig.R.drawable.ai_bg_num,
                6,
                restartComposer,
            ),
            null,
            badgeBorderedModifier,
            null,
            androidx.compose.ui.layout.ContentScale.FillBounds,
            0.0f,
            null,
            restartComposer,
            24624,
            0x68,
        )

        // The count row is built from g_2.u with 3, g_2.d with 24 and f_2.h with 8. It holds the
        // ai_ic_num_tip icon at 16, a spacer and the count text in that order.
        val counterModifier = androidx.compose.foundation.layout.f_2.h(
            androidx.compose.foundation.layout.g_2.d(
                androidx.compose.foundation.layout.g_2.u(
                    androidx.compose.ui.Modifier.Companion,
                    3,
                ),
                24f,
            ),
            8.0f,
            0.0f,
            2,
        )
        val counterMeasurePolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, restartComposer, 48)
        val counterKey = restartComposer.N()
        val counterLocalMap = restartComposer.T()
        val counterParentModifier = androidx.compose.ui.c_2.c(restartComposer, counterModifier)
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(rowCtor)
        } else {
            restartComposer.useNode()
        }
        androidx.compose.runtime.t4_2.a(restartComposer, counterMeasurePolicy, p2.g_2.a_2.f)
        androidx.compose.runtime.t4_2.a(restartComposer, counterLocalMap, p2.g_2.a_2.e_4)
        if (restartComposer.R || restartComposer.rememberedValue() != counterKey) {
            androidx.appcompat.widget.d_2.c(counterKey, restartComposer, counterKey, setCompositeKeyHash)
        }
        androidx.compose.runtime.t4_2.a(restartComposer, counterParentModifier, p2.g_2.a_2.d_4)

        a0.y0_2.a(
            v2.c_2.a(
                instagram.video.downloader.story.saver.ig.R.drawable.ai_ic_num_tip,
                6,
                restartComposer,
            ),
            null,
            androidx.compose.foundation.layout.g_2.l(
                androidx.compose.ui.Modifier.Companion,
                16f,
            ),
            null,
            androidx.compose.ui.layout.ContentScale.FillBounds,
            0.0f,
            null,
            restartComposer,
            0x61b0,
            0x68,
        )

        androidx.compose.foundation.lazy.layout.w1_2.d(
            restartComposer,
            androidx.compose.foundation.layout.g_2.p(
                modifier,
                5f,
            ),
        )

        // The displayed count is i40.n_2.r of the same Int the click passes on. The text and the
        // value sent to onPageSelected therefore both come from purchaseCount.
        yd_2.c(
            i40.n_2.r((purchaseCount.value as Number).toInt()),
            null,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            null,
            l3.h_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            a3.t0_2(
                white,
                l00.d_2.e(13),
                e3.q_2(500),
                null,
                null,
                0L,
                3,
                0,
                l00.d_2.e(20),
                16613368,
            ),
            restartComposer,
            0,
            0,
            130046,
        )

        com.google.firebase.crashlytics.internal.model.a_2.b(
            restartComposer,
            true,
            true,
            true,
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    val endRestartGroup = restartComposer.a0()
    if (endRestartGroup != null) {
        // The registered lambda calls SavedToAlbumDialog again with changed or 1. Bit 0 makes the
        // value masked by 0x493 differ from 1170, so the body runs rather than being skipped.
        endRestartGroup.d = { nextComposer, _ ->
            SavedToAlbumDialog(viewModel, modifier, onDismiss, onPageSelected, nextComposer, changed or 1)
        }
    }
}
