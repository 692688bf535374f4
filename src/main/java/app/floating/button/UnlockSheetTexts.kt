/*
 * Provides the unlock sheet's text composable and short extension accessors over the plan beans.
 * The sheet reads plan titles, badges, prices and offer prices through this one set of names, most
 * of which only forward an existing property. For example, a title "Weekly (My App)" gives the
 * name "Weekly", while a title without " (" comes back whole.
 */
package app.floating.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.dialog2.FontSizeRange
import app.paywall.model.SkuInfo
import app.paywall.model.SkuPackageBean
import app.ui.AutoSizeText

/** A text of the unlock sheet that shrinks within [fontSize] to fit. */
@Composable
internal fun SheetText(
    text: String,
    fontSize: FontSizeRange,
    modifier: Modifier,
    textColor: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign,
    maxLines: Int,
) {
    // Forwards every argument unchanged, so a caller's size range and line limit reach
    // AutoSizeText as given.
    AutoSizeText(
        text = text,
        modifier = modifier,
        fontSizeRange = fontSize,
        color = textColor,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
    )
}

/** The plan's title: the store's product title without the app name in brackets. */
internal val SkuPackageBean.name: String
    get() = skuInfo.skuDetails.title.substringBefore(" (")

/** The plan's badge text (its discount); a plan with a badge gets a taller row. */
internal val SkuPackageBean.tag: String?
    get() = discountDesc

/** The price shown for the plan. */
internal val SkuPackageBean.price: String
    get() = displayPrice

/** The plan's price per period of [first] (per week or month), when the two can be compared. */
internal fun SkuPackageBean.priceDescription(first: SkuPackageBean): String? = getComparePriceWithTime(first)

/** The price of the introductory offer, in micros, when there is one. */
internal val SkuInfo.offerPriceMicros: Long?
    get() = introductoryAmountMicros
