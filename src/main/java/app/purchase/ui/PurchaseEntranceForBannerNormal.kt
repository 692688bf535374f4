/*
 * Draws a clickable dark, rounded premium card with a cropped background image, a title and a
 * price-per-period line, a fading divider, a strip of rotating avatars, a corner badge and a
 * pill-shaped call-to-action. PurchaseEntranceForBannerNormal owns a page counter that a timer
 * advances, and passes it to PremiumUsersAvatars, which animates its pager to that page whenever
 * the value changes. ConstraintLayout references place every child relative to the card or to each
 * other. A click anywhere on the card calls onPremiumClick with an empty string.
 */
package app.purchase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.paywall.model.SkuInfo
import app.paywall.model.formatPeriod
import app.dialog2.FontSizeRange
import app.dialog2.StyledText
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.delay

@Composable
fun PurchaseEntranceForBannerNormal(
    modifier: Modifier,
    skuInfo: SkuInfo,
    onPremiumClick: (String) -> Unit,
) {
    // The counter survives recompositions, starts at 0 and stays within 0..9 because of the modulo
    // below.
    var selectedPage by remember { mutableStateOf(0) }

    // Advances the avatar page every three seconds, cycling through ten pages.
    LaunchedEffect(Unit) {
        while (true) {
            delay(3000)
            // At page 9, (9 + 1) % 10 = 0, so the cycle wraps to the first avatar; the 10 matches
            // the ten drawables listed in PremiumUsersAvatars, so the two must change together.
            selectedPage = (selectedPage + 1) % 10
        }
    }

    // Clip comes before background and clickable, so both the fill and the click ripple keep the
    // 12dp rounded corners.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF1A1A1A))
            .clickable { onPremiumClick("") },
    ) {
        val (banner, info, divider, avatars, vipBadge, getButton) = createRefs()

        Image(
            painter = painterResource(R.drawable.bg_home_premium_card),
            contentDescription = null,
            modifier = Modifier.constrainAs(banner) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Both dimensions fill the constraints, so the background image stretches to
                // whatever size the other children give the card instead of setting that size
                // itself.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.constrainAs(info) {
                start.linkTo(parent.start, margin = 16.dp)
                top.linkTo(parent.top, margin = 10.dp)
                // The column ends 12dp before the button and fills the space between, so a long
                // title wraps onto its second line instead of running under the button.
                end.linkTo(getButton.start, margin = 12.dp)
                width = Dimension.fillToConstraints
            },
        ) {
            StyledText(
                text = stringResource(R.string.remove_all_ads),
                fontSizeRange = FontSizeRange(15.sp, 17.sp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.height(2.dp))
            // Shows the price, a slash, then the period as formatPeriod renders it.
            Text(
                text = "${skuInfo.price}/${formatPeriod(skuInfo.period)}",
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
            )
        }
        // The 200dp line fades from half-transparent white at its start to fully transparent at
        // its end, and sits 8dp under the text column, aligned with its left edge.
        Box(
            modifier = Modifier
                .width(200.dp)
                .height(0.5.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color(0x80FFFFFF),
                            Color(0x00FFFFFF),
                        ),
                    ),
                )
                .constrainAs(divider) {
                    top.linkTo(info.bottom, margin = 8.dp)
                    start.linkTo(info.start)
                },
        )

        PremiumUsersAvatars(
            selectedPage,
            Modifier
                .height(16.dp)
                .constrainAs(avatars) {
                    top.linkTo(divider.bottom, margin = 6.dp)
                    start.linkTo(info.start)
                    end.linkTo(parent.end, margin = 16.dp)
                    // This bottom link, together with the top link to the divider, stacks the
                    // column, divider and avatar row so the card is tall enough to hold them plus
                    // an 8dp bottom margin.
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                    width = Dimension.fillToConstraints
                },
        )

        // Pinned to the top-end corner; only the top-end and bottom-start corners are rounded, so
        // the badge follows the card's 12dp corner.
        Box(
            modifier = Modifier
                .constrainAs(vipBadge) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color(0xFFFFEAB6), Color(0xFFFFDA81)),
                    ),
                    shape = RoundedCornerShape(topEnd = 12.dp, bottomStart = 12.dp),
                )
                .padding(horizontal = 10.dp),
        ) {
            Text(
                text = stringResource(R.string.vip),
                color = Color(0xFF432914),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        Box(
            modifier = Modifier
                .constrainAs(getButton) {
                    // Linking both top and bottom to the parent centres the button vertically,
                    // 12dp from the right edge.
                    end.linkTo(parent.end, margin = 12.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .background(Color(0xFF181818), CircleShape)
                .border(0.5.dp, Color(0xFFFFD8FF), CircleShape)
                .padding(horizontal = 16.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.get),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(R.drawable.ic_home_premium_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
        }
    }
}

/**
 * Shows one of ten avatar drawables at a time in a 16dp-high horizontal pager; currentPage is
 * expected to be an index into that list, 0..9.
 */
@Composable
fun PremiumUsersAvatars(
    currentPage: Int,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val imageResources =
        listOf(
            R.drawable.ic_premium_users_avatar_1,
            R.drawable.ic_premium_users_avatar_2,
            R.drawable.ic_premium_users_avatar_3,
            R.drawable.ic_premium_users_avatar_4,
            R.drawable.ic_premium_users_avatar_5,
            R.drawable.ic_premium_users_avatar_6,
            R.drawable.ic_premium_users_avatar_7,
            R.drawable.ic_premium_users_avatar_8,
            R.drawable.ic_premium_users_avatar_9,
            R.drawable.ic_premium_users_avatar_10,
        )

    // Starting at currentPage lets the first frame show the right avatar without animating, and
    // the page count comes from the list size.
    val pagerState = rememberPagerState(initialPage = currentPage) { imageResources.size }

    // Follows the page chosen by the caller.
    LaunchedEffect(currentPage) {
        // If currentPage changes again while a scroll is still running, the effect restarts and
        // the earlier animation is cancelled; if the user swipes the pager, the next change of
        // currentPage brings it back to the caller's page.
        pagerState.animateScrollToPage(currentPage)
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier.height(16.dp),
    ) { page ->
        Image(
            bitmap = ImageBitmap.imageResource(context.resources, imageResources[page]),
            contentDescription = null,
        )
    }
}
