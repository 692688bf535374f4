/*
 * Renders one of two composable bodies, chosen by the constructor that was used. The DownloadTask
 * constructor sets mode 0, and invoke then forwards to DownloadStatusSection. The SkuPackageBean
 * constructor sets mode 1, and invoke builds the ad-free offer card. Both modes share the five
 * fields, so what each field holds depends on mode, and invoke casts it back to the type that
 * constructor stored. In mode 1 the body opens an outer box node, then a card node inside it, then
 * a column node inside the card; it closes the column and the card before adding a badge image to
 * the outer box.
 */
package app.home

import android.content.Context
import app.account.ui.FirebaseAccountMapper
import app.actions.Alignments
import app.compose.TextViews
import app.dialog2.ComposeUiHelper
import app.download4.DownloadTask
import app.font.FontWeights
import app.graphics.Color2
import app.hashing.Joiner
import app.home.viewmodel.HomeViewModel
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.ComposeHelper
import app.paywall.model.SkuPackageBean
import app.palette.Palette
import app.preload.ResourceImageView
import app.shape.CornerShapes
import app.task.ui.ButtonsKt
import app.textstyle.TextAlignment
import app.ui.components.ContentScaleFit
import graphics.util.StringResources
import instagram.video.downloader.story.saver.ig.R
import layout.ComposeNodeHolder

/**
 * Implementing Function2 lets an instance be invoked like a composable lambda that takes a
 * Composer and the changed flags.
 */
class AdFreeOfferContent : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    /**
     * Only 0 and 1 are ever assigned; invoke sends 0 to the download status branch and any other
     * value to the offer card branch.
     */
    val mode: Int
    /**
     * Holds the SkuPackageBean in mode 1 and the nullable DownloadTask in mode 0; invoke casts it
     * according to mode.
     */
    val offer: Any?
    val userCount: Int
    /**
     * In mode 1 this is the claim callback; in mode 0 it holds the Context, onGiveUp holds the
     * HomeViewModel and userCount holds changed flags rather than a count.
     */
    val onClaim: Any?
    val onGiveUp: Any?

    constructor(
        skuPackage: SkuPackageBean,
        userCount: Int,
        onClaim: () -> Unit,
        onGiveUp: () -> Unit
    ) {
        mode = 1;
        this.offer = skuPackage;
        this.userCount = userCount;
        this.onClaim = onClaim;
        this.onGiveUp = onGiveUp;
    }

    constructor(
        task: DownloadTask?,
        context: Context?,
        viewModel: HomeViewModel,
        changed: Int
    ) {
        // Each argument is stored in a field named for the offer card; the mode 0 branch of invoke
        // reads them back under their real types.
        mode = 0;
        this.offer = task;
        // The stored flags are ORed with 1 before updateChangedFlags, so for changed 4
        // DownloadStatusSection receives updateChangedFlags(5).
        this.userCount = changed;
        this.onClaim = context;
        this.onGiveUp = viewModel;
    }

    /**
     * The mode 0 branch ignores this changed value and uses the stored flags instead; the mode 1
     * branch passes its low bits to composer.C.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        when (mode) {
            0 -> {
                // A null task is passed on unchanged.
                val task = offer as DownloadTask?
                DownloadStatusSection(
                    task,
                    onClaim as Context,
                    onGiveUp as HomeViewModel,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(userCount or 1)
                )
            }

            else -> {
                // These unchecked casts match what the SkuPackageBean constructor stored, since
                // only that constructor sets mode to 1.
                val skuPackage: SkuPackageBean = offer as SkuPackageBean
                val onClaim: () -> Unit = this.onClaim as () -> Unit
                val onGiveUp: () -> Unit = this.onGiveUp as () -> Unit
                // The card is emitted only when composer.C accepts the changed flags. Otherwise
                // composer.skipToGroupEnd() runs instead.
                if (composer!!.C(changed and 1, (changed and 3) != 2)) {
                    // topStart aligns the outer box, the card box, the background image and the
                    // column.
                    val topStart = Alignments.Presets.topStart
                    val outerPolicy = BoxPolicies.measurePolicy(topStart, false)
                    val outerKeyHash = composer.N()
                    val outerLocals = composer.currentCompositionLocalMap
                    val base = androidx.compose.ui.Modifier.Companion
                    val outerModifier = androidx.compose.ui.c_2.c(composer, base)
                    val nodeFactory = ComposeNodeHolder.Companion.nodeFactory
                    // This sequence opens three nodes: the outer box, the card and the column.
                    // Each composer.startReusableNode() is matched by one composer.endNode() below, and the counts must
                    // stay equal.
                    if (composer.applier == null) {
                        androidx.compose.runtime.h_2.d()
                    }
                    // The outer, card and column nodes each follow the same sequence: start the
                    // node, take the composer.z or useNode branch depending on composer.inserting,
                    // then apply the measure policy, locals, key hash and modifier in that order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.z(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These four setters are read once here and reused for the card and column
                    // nodes below.
                    val setMeasurePolicy = ComposeNodeHolder.Companion.setMeasurePolicy
                    androidx.compose.runtime.t4_2.a(composer, outerPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeHolder.Companion.setLocalMap
                    androidx.compose.runtime.t4_2.a(composer, outerLocals, setLocalMap)
                    val setKeyHash = ComposeNodeHolder.Companion.setKeyHash
                    // The key hash is applied only when composer.inserting is true or composer.rememberedValue()
                    // differs from it.
                    if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                        ComposeHelper.applyKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeHolder.Companion.setModifier
                    androidx.compose.runtime.t4_2.a(composer, outerModifier, setModifier)

                    // Rounded white card holding the offer.
                    val cardSide = 16f
                    // The card's values from base are 16, 70, 16 and 0; cardSide supplies both
                    // 16s.
                    val cardPadding = androidx.compose.foundation.layout.f_2.j(
                        base,
                        cardSide,
                        70f,
                        cardSide,
                        0.0f,
                        8
                    )
                    val white = Palette.white
                    // The card modifier combines those values with white and
                    // CornerShapes.rounded(26).
                    val cardModifier = androidx.compose.foundation.a_2.b(
                        cardPadding,
                        white,
                        CornerShapes.rounded(26)
                    )
                    val cardPolicy = BoxPolicies.measurePolicy(topStart, false)
                    val cardKeyHash = composer.N()
                    val cardLocals = composer.currentCompositionLocalMap
                    val cardMaterialized = androidx.compose.ui.c_2.c(composer, cardModifier)
                    if (composer.applier == null) {
                        androidx.compose.runtime.h_2.d()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.z(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are applied in the same order as for the outer node.
                    androidx.compose.runtime.t4_2.a(composer, cardPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t4_2.a(composer, cardLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                        ComposeHelper.applyKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.t4_2.a(composer, cardMaterialized, setModifier)
                    // The background image is emitted before the column node is started, so it is
                    // the card's first child and the column follows it.
                    val fullWidth = androidx.compose.foundation.layout.g_2.c(base, 1.0f)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    ResourceImageView.showResourceImage(
                        boxScope.h(fullWidth, topStart),
                        R.drawable.bg_ad_free_retain,
                        null,
                        ContentScaleFit.Presets.fillWidth,
                        composer,
                        3504,
                        48
                    )

                    // alignedBase passes base and topStart through boxScope.h, the same call that
                    // places the background image.
                    val alignedBase = boxScope.h(base, topStart)
                    val sidePadding = 24f
                    // sidePadding (24) is also reused later for the gap before the claim button.
                    val columnPadding = androidx.compose.foundation.layout.f_2.h(alignedBase, sidePadding, 0.0f, 2)
                    // The column uses Arrangements.top and Alignments.Presets.start, so its
                    // children stack from the top and start at the leading edge.
                    val columnPolicy = ColumnPolicies.measurePolicy(
                        Arrangements.top,
                        Alignments.Presets.start,
                        composer,
                        0
                    )
                    val columnKeyHash = composer.N()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnPadding)
                    if (composer.applier == null) {
                        androidx.compose.runtime.h_2.d()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.z(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.t4_2.a(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.t4_2.a(composer, columnLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeHelper.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.t4_2.a(composer, columnMaterialized, setModifier)
                    // Inside the column, w1_2.d is called five times, each with base passed
                    // through g_2.d and one value: 150 here, then 6, sidePadding and smallGap
                    // twice.
                    androidx.compose.foundation.lazy.layout.w1_2.d(
                        composer,
                        androidx.compose.foundation.layout.g_2.d(base, 150f)
                    )

                    // The title formats R.string.forgo_xx_ad_free_offer with one argument, the
                    // Joiner.join result of the package price, a slash and the localized year
                    // string; formatHtmlString returns annotated text for TextViews.annotatedText.
                    val title = ComposeUiHelper.formatHtmlString(
                        R.string.forgo_xx_ad_free_offer,
                        arrayOf<Any>(
                            Joiner.join(
                                skuPackage.price,
                                "/",
                                StringResources.string(composer, R.string.year)
                            )
                        ),
                        composer,
                        6
                    )
                    val titleSize = FirebaseAccountMapper.toSp(20)
                    val textWeight = FontWeights.titleWeight
                    val black = Palette.black
                    val titleWidth = androidx.compose.foundation.layout.g_2.c(base, 1.0f)
                    val center = Alignments.Presets.center
                    // The title and the subtitle use the same textWeight and the same width and
                    // center calls, but only the title sets TextAlignment(3).
                    TextViews.annotatedText(
                        title,
                        androidx.compose.foundation.layout.g_2.t(titleWidth, center, 2),
                        black,
                        titleSize,
                        textWeight,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        1597872,
                        0,
                        523176
                    )
                    androidx.compose.foundation.lazy.layout.w1_2.d(
                        composer,
                        androidx.compose.foundation.layout.g_2.d(base, 6f)
                    )
                    // userCount is passed as its decimal string, so 12000 is inserted as "12000"
                    // and not as a number.
                    val subtitle = StringResources.formatted(
                        R.string.ad_free_feature_users,
                        arrayOf<Any>(userCount.toString()),
                        composer
                    )
                    val subtitleSize = FirebaseAccountMapper.toSp(13)
                    // The same ARGB value is used again for giveUpColor, so the subtitle and the
                    // give-up text share one color.
                    val subtitleColor = Color2.fromArgb(4286611072L)
                    TextViews.plainText(
                        subtitle,
                        androidx.compose.foundation.layout.g_2.t(
                            androidx.compose.foundation.layout.g_2.c(
                                base,
                                1.0f
                            ), center, 2
                        ),
                        subtitleColor,
                        null,
                        subtitleSize,
                        null,
                        textWeight,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1597872,
                        0,
                        262056
                    )
                    androidx.compose.foundation.lazy.layout.w1_2.d(
                        composer,
                        androidx.compose.foundation.layout.g_2.d(base, sidePadding)
                    )

                    val claimWidth = androidx.compose.foundation.layout.g_2.c(base, 1.0f)
                    val claimText = StringResources.string(composer, R.string.claim_offer)
                    val claimSize = FirebaseAccountMapper.toSp(16)
                    val claimColor = Color2.fromArgb(4293803625L)
                    // onClaim is wrapped in a new lambda only when composer.changed reports a change or
                    // composer.rememberedValue returned emptyMarker. Otherwise the lambda stored with composer.updateRememberedValue
                    // is reused.
                    val claimChanged = composer.changed(onClaim)
                    // rememberedValue reads the composer's slots in call order, so the claim read
                    // must stay before the give-up read; inserting or reordering remembered calls
                    // between them would hand each button the other's stored lambda.
                    var claimAction = composer.rememberedValue()
                    // Composer.Empty marks a slot with nothing stored yet, as on the first
                    // composition, so both wrappers are created then.
                    val emptyMarker = androidx.compose.runtime.Composer.Empty
                    if (claimChanged || claimAction === emptyMarker) {
                        // The wrapper calls the onClaim captured in this composition, which is why
                        // a changed onClaim forces a new wrapper.
                        claimAction = { onClaim() }
                        composer.updateRememberedValue(claimAction)
                    }
                    // The claim button passes claimColor and white in two color positions; the
                    // give-up button below swaps them to white and giveUpColor.
                    ButtonsKt.ButtonWithDefaults(
                        claimWidth,
                        claimText,
                        null,
                        claimColor,
                        0L,
                        null,
                        white,
                        0.0f,
                        claimSize,
                        0L,
                        claimAction as () -> Unit,
                        composer,
                        102239238,
                        0,
                        3764
                    )
                    // smallGap (4) separates the two buttons and also follows the give-up button.
                    val smallGap = 4f
                    androidx.compose.foundation.lazy.layout.w1_2.d(
                        composer,
                        androidx.compose.foundation.layout.g_2.d(base, smallGap)
                    )

                    val giveUpWidth = androidx.compose.foundation.layout.g_2.c(base, 1.0f)
                    val giveUpText = StringResources.string(composer, R.string.give_up)
                    val giveUpColor = Color2.fromArgb(4286611072L)
                    val giveUpSize = FirebaseAccountMapper.toSp(13)
                    val giveUpChanged = composer.changed(onGiveUp)
                    var giveUpAction = composer.rememberedValue()
                    // emptyMarker is shared with the claim check; a changed onGiveUp or an empty
                    // slot creates and stores a new wrapper.
                    if (giveUpChanged || giveUpAction === emptyMarker) {
                        giveUpAction = { onGiveUp() }
                        composer.updateRememberedValue(giveUpAction)
                    }
                    // The argument list is the same as for the claim button apart from the text,
                    // size, swapped colors and action.
                    ButtonsKt.ButtonWithDefaults(
                        giveUpWidth,
                        giveUpText,
                        null,
                        white,
                        0L,
                        null,
                        giveUpColor,
                        0.0f,
                        giveUpSize,
                        0L,
                        giveUpAction as () -> Unit,
                        composer,
                        102239238,
                        0,
                        3764
                    )
                    androidx.compose.foundation.lazy.layout.w1_2.d(
                        composer,
                        androidx.compose.foundation.layout.g_2.d(base, smallGap)
                    )
                    // These pair with the column's and then the card's composer.startReusableNode().
                    composer.endNode()
                    composer.endNode()
                    // The badge is emitted after the card's node has closed, so it is a child of
                    // the outer box and not of the card; it takes the values 228 and 194 and is
                    // aligned topCenter.
                    val badgeSize = androidx.compose.foundation.layout.g_2.m(base, 228f, 194f)
                    ResourceImageView.showResourceImage(
                        boxScope.h(badgeSize, Alignments.Presets.topCenter),
                        R.drawable.bg_ad_free_retain_1,
                        null,
                        null,
                        composer,
                        432,
                        56
                    )
                    // Pairs with the outer node's composer.startReusableNode() at the top.
                    composer.endNode()
                } else {
                    // skipToGroupEnd lets the composer keep the nodes already emitted for this
                    // group rather than emitting them again.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
