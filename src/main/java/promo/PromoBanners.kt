/*
 * Renders the festival-offer card of the home page in two forms: a paid offer showing its
 * remaining days, and a gift offer with a close icon. Both are drawn by one private PromoCard. The
 * card's picture and colours come from the offer's bannerUiConfig. Each colour falls back to the
 * app colour scheme through toColorOr when it is absent or does not parse.
 */
package promo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColorScheme
import coil3.compose.AsyncImage
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import ui.modifier.debouncedClickable

/** The festival offer on the home: its banner picture, how long it still runs, and its button. */
@Composable
fun PromoBanner(
    modifier: Modifier = Modifier,
    promo: ProductConfig.FestivalLimitConfig,
    onClick: () -> Unit,
) {
    // onClose is null here, so the card has no close icon.
    PromoCard(
        modifier = modifier,
        promo = promo,
        title = stringResource(R.string.ongoing_offer, daysLeftText(promo)),
        button = stringResource(R.string.claim_offer),
        onClick = onClick,
        onClose = null,
    )
}

/** The festival offer when its product is a free gift (a trial): claimed from here, or closed. */
@Composable
fun GiftPromoBanner(
    modifier: Modifier = Modifier,
    promo: ProductConfig.FestivalLimitConfig?,
    onClick: () -> Unit,
    onClose: () -> Unit,
) {
    // A null offer draws nothing, so callers can place this banner unconditionally.
    if (promo == null) return
    PromoCard(
        modifier = modifier,
        promo = promo,
        title = stringResource(R.string.hvla_gift_chip),
        button = stringResource(R.string.hvla_gift_cta),
        onClick = onClick,
        onClose = onClose,
    )
}

@Composable
private fun daysLeftText(promo: ProductConfig.FestivalLimitConfig): String {
    // getDayLeft throws for an end time that does not parse; that offer shows no count.
    val days = runCatching { promo.getDayLeft() }.getOrDefault(0)
    // Example: an offer with 3 days left gets num_day formatted with 3; zero, negative or
    // unparsable end times give an empty string, which ongoing_offer then receives as its
    // argument.
    return if (days > 0) stringResource(R.string.num_day, days) else ""
}

@Composable
private fun PromoCard(
    modifier: Modifier,
    promo: ProductConfig.FestivalLimitConfig,
    title: String,
    button: String,
    onClick: () -> Unit,
    onClose: (() -> Unit)?,
) {
    val colors = LocalAppColorScheme.current
    val ui = promo.bannerUiConfig
    val shape = RoundedCornerShape(12.dp)
    // clip comes before the background and the image so that both are cut to the 12 dp rounded
    // shape.
    Box(
        modifier = modifier
            .clip(shape)
            .background(colors.tabBg, shape)
            .debouncedClickable(flag = false) { onClick() },
    ) {
        // The background picture is drawn only for a non-empty url; otherwise tabBg shows through.
        if (!ui?.backgroundImage.isNullOrEmpty()) {
            AsyncImage(
                model = ui?.backgroundImage,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take the width left after the button and close icon,
            // keeping those at their natural size.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = ui?.timingTextColor.toColorOr(colors.mainText),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Spacer(Modifier.width(8.dp))
            // Without config colours the button gets two copies of primary, which gives a flat
            // fill, because a horizontal gradient takes at least two colours.
            Text(
                text = button,
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(ui?.getBgColorListForCompose() ?: listOf(colors.primary, colors.primary)),
                        RoundedCornerShape(8.dp),
                    )
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = ui?.buttonTextColor.toColorOr(Color.White),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
            if (onClose != null) {
                Spacer(Modifier.width(8.dp))
                // Color.Unspecified leaves the mipmap drawn in its own colours instead of tinting
                // it.
                Icon(
                    painter = painterResource(R.mipmap.ic_close_input),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .debouncedClickable(flag = false) { onClose() },
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/** A "#RRGGBB" colour of the offer's config, or [default] when it is missing or doesn't parse. */
private fun String?.toColorOr(default: Color): Color =
    this?.takeIf { it.isNotBlank() }
        ?.let { runCatching { Color(android.graphics.Color.parseColor(it.trim())) }.getOrNull() }
        ?: default
