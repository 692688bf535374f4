/*
 * Builds the purchase retention UI: a discount badge with a background image and a centered column
 * showing the discount text above a smaller OFF label, a dialog emitted only when show is true and
 * the package has a non-blank discountDesc, and a top bar with a logo, a premium label and a close
 * icon. Each function compares its parameters with the previous call, packs the results into a
 * flags word, and then either emits its layout nodes or calls skipToGroupEnd. Before returning,
 * each one registers a restart object, if a0 gives a scope, carrying its original arguments and
 * the caller's changed value.
 */
package app.purchase.ui

import androidx.compose.runtime.t4_2
import app.paywall.model.SkuPackageBean
import app.compose.yd_2
import modifiers.ClickModifiers
import com.blankj.utilcode.util.ColorUtils
import image.ImageComposables
import instagram.video.downloader.story.saver.ig.R
import app.hashing.hf_2
import units.FontSizes

/**
 * Emits an outer node that holds the bg_discount image aligned TopEnd and an inner node with
 * centered arrangement, which shows text at size 60 and OFF at size 50 in the same color and
 * weight. Only text is compared with the last call; modifier is never checked here and depends on
 * the bits the caller puts in changed.
 */
fun discountBadge(
    modifier: androidx.compose.ui.Modifier,
    text: String,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val restartComposer = composer.x(-705046770)
    // Bit 32 means text differs from the last call and 16 means it does not; for example, changed
    // = 0 with an unchanged text gives dirty = 16.
    val dirty = changed or if (restartComposer.changed(text)) 32 else 16
    // The second argument is false only when dirty masked with 0x13 equals 18, that is, text
    // reported unchanged (16) plus bit 2 set and bit 1 clear in changed. A dirty of 16 from
    // changed = 0 masks to 16, so the body runs.
    if (restartComposer.C(dirty and 1, (dirty and 0x13) != 18)) {
        val badgeModifier = androidx.compose.foundation.layout.g_2.m(modifier, 328f, 204f)
        val boxPolicy = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val boxHash = restartComposer.N()
        val boxLocals = restartComposer.T()
        val boxModifier = androidx.compose.ui.c_2.c(restartComposer, badgeModifier)
        val nodeFactory = p2.g_2.a_2.b_5
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        val setMeasurePolicy = p2.g_2.a_2.f
        // Properties are applied in a fixed order (measure policy, locals, hash, modifier), and
        // the inner node reuses the same setter objects in the same order.
        t4_2.a(restartComposer, boxPolicy, setMeasurePolicy)
        val setLocals = p2.g_2.a_2.e_4
        t4_2.a(restartComposer, boxLocals, setLocals)
        val setHash = p2.g_2.a_2.g
        // The hash setter runs only when R is true or the remembered value differs from boxHash,
        // so an unchanged hash is not applied again.
        if (restartComposer.R || restartComposer.rememberedValue() != boxHash) {
            androidx.appcompat.widget.d_2.c(boxHash, restartComposer, boxHash, setHash)
        }
        val setModifier = p2.g_2.a_2.d_4
        t4_2.a(restartComposer, boxModifier, setModifier)
        val fillMaxSize = androidx.compose.foundation.layout.g_2.c
        val imageAlignment = androidx.compose.ui.Alignment.TopEnd
        ImageComposables.drawableImage(
            androidx.compose.foundation.layout.b_2.a.h(fillMaxSize, imageAlignment),
            R.drawable.bg_discount,
            null,
            null,
            restartComposer,
            432,
            56
        )
        val columnPolicy = i0.n_2.a(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterHorizontally, restartComposer, 54)
        val columnHash = restartComposer.N()
        val columnLocals = restartComposer.T()
        val columnModifier = androidx.compose.ui.c_2.c(restartComposer, fillMaxSize)
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        t4_2.a(restartComposer, columnPolicy, setMeasurePolicy)
        t4_2.a(restartComposer, columnLocals, setLocals)
        if (restartComposer.R || restartComposer.rememberedValue() != columnHash) {
            androidx.appcompat.widget.d_2.c(columnHash, restartComposer, columnHash, setHash)
        }
        t4_2.a(restartComposer, columnModifier, setModifier)
        val fontSize = FontSizes.fontSize(60)
        val fontWeight = e3.q_2.g
        val textColor = x1.j0_2.d
        // The flags move text's bits from positions 4–6 down to 1–3. For example, dirty = 32 gives
        // (32 shr 3) and 0xe = 4, which is then ORed with 0x186180.
        yd_2.c(
            text, null, textColor, null, fontSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            restartComposer, ((dirty shr 3) and 0xe) or 0x186180, 0, 262058
        )
        // Every argument of the OFF label is a literal, so its flags are a fixed constant.
        yd_2.c(
            "OFF", null, textColor, null, FontSizes.fontSize(50), null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, restartComposer, 1597830, 0, 262058
        )
        restartComposer.Y(true)
        restartComposer.Y(true)
    } else {
        restartComposer.skipToGroupEnd()
    }
    // DiscountBadgeRestart receives the caller's changed, not dirty. When a0 returns null, nothing
    // is registered.
    val scope = restartComposer.a0()
    if (scope != null) {
        scope.d = DiscountBadgeRestart(modifier, text, changed)
    }
}

/**
 * Shows a dialog for skuPackage when show is true and discountDesc is non-blank, starting the
 * retain event block and building RetainDialogContent from onClickCancel, skuPackage and
 * onClickConfirm.
 */
fun retainDialog(
    show: Boolean,
    onRetainShow: (String, String) -> Unit,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    skuPackage: SkuPackageBean,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val d = composer.x(-172624689)
    var mutableFactoryFlags: Int
    // Each parameter owns a slot in changed, and a slot is filled here only when the caller left
    // it zero. The higher value means changed: 4/2 for show, 32/16 for onRetainShow, and so on up
    // to 1048576/524288 for skuPackage.
    if ((changed and 6) == 0) {
        mutableFactoryFlags = (if (d.changed(show)) 4 else 2) or changed
    } else {
        mutableFactoryFlags = changed
    }
    if ((changed and 0x30) == 0) {
        mutableFactoryFlags = mutableFactoryFlags or if (support.notify.L(onRetainShow)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        mutableFactoryFlags = mutableFactoryFlags or if (support.notify.L(onClickConfirm)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        mutableFactoryFlags = mutableFactoryFlags or if (support.notify.L(onClickCancel)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        mutableFactoryFlags = mutableFactoryFlags or if (d.changed(dismissOnBackPress)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        mutableFactoryFlags = mutableFactoryFlags or if (d.changed(dismissOnClickOutside)) 131072 else 65536
    }
    if ((0x180000 and changed) == 0) {
        mutableFactoryFlags = mutableFactoryFlags or if (support.notify.L(skuPackage)) 1048576 else 524288
    }

    // 599186 is 2+16+128+1024+8192+65536+524288, the unchanged value of all seven slots with bit 0
    // clear. So changed = 0 with every check reporting no change makes the second argument false.
    if (support.notify.C(mutableFactoryFlags and 1, (0x92493 and mutableFactoryFlags) != 599186)) {
        val discountDesc = skuPackage.discountDesc
        // Nothing is shown without a discount description.
        if (!show || discountDesc.isNullOrBlank()) {
            // This hidden path registers its own restart and returns, so the block at the end runs
            // only on the shown and skipped paths.
            val skippedScope = d.a0()
            if (skippedScope != null) {
                skippedScope.d = RetainDialogSkipRestart(
                    show, onRetainShow, onClickConfirm, onClickCancel,
                    dismissOnBackPress, dismissOnClickOutside, skuPackage, changed
                )
            }
            return
        }
        // True only when onRetainShow's slot holds 32; the mask 0x70 covers bits 4 to 6.
        val onRetainShowChanged = (mutableFactoryFlags and 0x70) == 32
        val invalid = support.notify.L(skuPackage) or onRetainShowChanged
        // The event block is cached and rebuilt only when the skuPackage check or
        // onRetainShowChanged is true, or when nothing is stored yet. An unchanged package and
        // callback therefore keep the same block instance.
        var retainEffect = support.notify.I()
        if (invalid || retainEffect == androidx.compose.runtime.Composer.Empty) {
            retainEffect = RetainEventCoroutine(skuPackage, onRetainShow)
            support.notify.D(retainEffect)
        }
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.v0_2.d(d, Unit, retainEffect as suspend (kotlinx.coroutines.CoroutineScope) -> Unit)
        // onClickCancel is passed first and also into RetainDialogContent, and its slot is shifted
        // into the first flags position. For example, flags containing 2048 give (2048 shr 9) and
        // 0xe = 4, which is ORed with 0xc00.
        b1.c_2.a(
            onClickCancel,
            null,
            q3.g0_2(dismissOnBackPress, dismissOnClickOutside, false),
            l1.g_2.c(1623847049, d, RetainDialogContent(onClickCancel, skuPackage, onClickConfirm)),
            d,
            ((mutableFactoryFlags shr 9) and 0xe) or 0xc00,
            2
        )
    } else {
        d.skipToGroupEnd()
    }

    // RetainDialogRestart receives the caller's changed rather than the computed flags, and
    // nothing is registered when a0 returns null.
    val nextScopeUpdateForValue = d.a0() ?: return
    nextScopeUpdateForValue.d = RetainDialogRestart(
        show, onRetainShow, onClickConfirm, onClickCancel,
        dismissOnBackPress, dismissOnClickOutside, skuPackage, changed
    )
}

/**
 * Emits an outer node holding a centered row with the home logo and a premium label, plus a close
 * icon aligned TopEnd that calls onClose through ClickModifiers.clickable.
 */
fun premiumTopBar(onClose: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val restartComposer = composer.x(-966713226)
    // changedInstance gives 4 when onClose differs and 2 when not. With changed = 0 and the same
    // onClose, dirty = 2, so the check below gets false.
    val dirty = changed or if (restartComposer.changedInstance(onClose)) 4 else 2
    if (restartComposer.C(dirty and 1, (dirty and 3) != 2)) {
        val companion = androidx.compose.ui.Modifier.Companion
        val barModifier = androidx.compose.foundation.layout.g_2.c(companion, 1.0f)
        val boxPolicy = i0.f_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val boxHash = restartComposer.N()
        val boxLocals = restartComposer.T()
        val boxModifier = androidx.compose.ui.c_2.c(restartComposer, barModifier)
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
        val setHash = p2.g_2.a_2.g
        if (restartComposer.R || restartComposer.rememberedValue() != boxHash) {
            androidx.appcompat.widget.d_2.c(boxHash, restartComposer, boxHash, setHash)
        }
        val setModifier = p2.g_2.a_2.d_4
        t4_2.a(restartComposer, boxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val rowAlignment = androidx.compose.ui.Alignment.Center
        val alignedRow = boxScope.h(companion, rowAlignment)
        // The row uses Arrangement.Start with Alignment.Bottom and is itself aligned Center inside
        // the outer node.
        val rowPolicy = i0.p1_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Bottom, restartComposer, 48)
        val rowHash = restartComposer.N()
        val rowLocals = restartComposer.T()
        val rowModifier = androidx.compose.ui.c_2.c(restartComposer, alignedRow)
        restartComposer.startReusableNode()
        if (restartComposer.R) {
            restartComposer.z(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        t4_2.a(restartComposer, rowPolicy, setMeasurePolicy)
        t4_2.a(restartComposer, rowLocals, setLocals)
        if (restartComposer.R || restartComposer.rememberedValue() != rowHash) {
            androidx.appcompat.widget.d_2.c(rowHash, restartComposer, rowHash, setHash)
        }
        t4_2.a(restartComposer, rowModifier, setModifier)
        a0.y0_2.a(
            v2.c_2.a(R.drawable.ic_home_logo, 6, restartComposer),
            null,
            androidx.compose.foundation.layout.g_2.t(
                androidx.compose.foundation.layout.g_2.m(companion, 56f, 20f),
                rowAlignment,
                2
            ),
            null, null, 0.0f, null, restartComposer, 432, 120
        )
        val premiumText = hf_2.a(companion, 2, restartComposer, R.string.premium, restartComposer)
        val fontWeight = e3.q_2.f
        val textColor = x1.j0_2.d
        val fontSize = FontSizes.fontSize(12)
        val badgeModifier = androidx.compose.foundation.layout.g_2.u(
            androidx.compose.foundation.layout.g_2.d(companion, 16f),
            3
        )
        ew.b0_2.a
        // The label background colour is looked up with ColorUtils.getColor from colorAccent each
        // time this body runs.
        yd_2.c(
            premiumText,
            androidx.compose.foundation.layout.f_2.h(
                androidx.compose.foundation.a_2.b(
                    badgeModifier,
                    c1.i0_2.c(ColorUtils.getColor(R.color.colorAccent)),
                    q0.f_2.b(8f)
                ),
                4f,
                0.0f,
                2
            ),
            textColor, null, fontSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            restartComposer, 1597824, 0, 262056
        )
        restartComposer.Y(true)
        val closeIcon = v2.c_2.a(R.drawable.ic_close_round, 6, restartComposer)
        // True only when onClose's slot holds 4, meaning it differs from the last call.
        val onCloseChanged = (dirty and 0xe) == 4
        // The click lambda is remembered, so clickable gets the same instance across runs until
        // onClose changes or nothing is stored yet.
        var onCloseClick = restartComposer.rememberedValue()
        if (onCloseChanged || onCloseClick == androidx.compose.runtime.Composer.Empty) {
            onCloseClick = nz.o1_2(onClose, 1)
            restartComposer.updateRememberedValue(onCloseClick)
        }
        @Suppress("UNCHECKED_CAST")
        a0.y0_2.a(
            closeIcon,
            null,
            boxScope.h(
                androidx.compose.foundation.layout.g_2.l(
                    androidx.compose.foundation.layout.f_2.f(
                        ClickModifiers.clickable(companion, null, false, onCloseClick as () -> Unit, 5),
                        12f
                    ),
                    24f
                ),
                androidx.compose.ui.Alignment.TopEnd
            ),
            null, null, 0.0f, null, restartComposer, 48, 120
        )
        restartComposer.Y(true)
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.a0()
    if (scope != null) {
        // The restart receives the caller's changed value together with onClose.
        scope.d = d10.a0_2(changed, 2, onClose)
    }
}
