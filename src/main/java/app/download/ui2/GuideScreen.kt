/*
 * Builds a guide card on the scheme's dialog background color. The card holds a title, a subtitle,
 * three step illustrations joined by arrows, a caption under each step, a filled primary button
 * and a smaller text link. The caller supplies the outer modifier and both click callbacks, which
 * are only forwarded from the lambdas given to a. Colors come from the app scheme, text sizes from
 * rememberAdaptiveSp, and all spacing is fixed in dp.
 */
package app.download.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.source.a
import app.theme.AppColorSchemeProvider
import instagram.video.downloader.story.saver.ig.R

/**
 * The caller's modifier comes first in the chain, so its constraints apply before fillMaxWidth,
 * the rounded background and the 24dp horizontal padding.
 */
@Composable
internal fun Content(
    modifier: Modifier,
    onOpenInstagramClick: () -> Unit,
    onViewMoreTutorialsClick: () -> Unit,
) {
    // Read once per composition; dialogBg, mainText, grayText and primary below all come from this
    // one scheme.
    val scheme = AppColorSchemeProvider.current
    // The background is applied before the padding, so the 12dp rounded fill spans the full width
    // while the content sits 24dp in from each side.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = scheme.dialogBg, shape = RoundedCornerShape(12.dp))
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Vertical rhythm is 24dp at the top, 8dp from title to subtitle, 24dp to the steps, 6dp
        // from icons to captions, 32dp to the button, 4dp between the actions and 12dp at the
        // bottom.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.easy_to_download),
            modifier = Modifier.fillMaxWidth(),
            color = scheme.mainText,
            fontSize = 20.rememberAdaptiveSp(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.no_login_no_charge_no_record),
            modifier = Modifier.fillMaxWidth(),
            color = scheme.grayText,
            fontSize = 15.rememberAdaptiveSp(),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(24.dp))
        // wrapContentWidth lets this column take the width of its widest child, the 280dp caption
        // row, and the outer CenterHorizontally then centers it in the card.
        Column(
            modifier = Modifier.wrapContentWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Step icons joined by arrows
            Row(
                modifier = Modifier.width(260.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The five icon widths add up to 54+44+64+44+54 = 260dp, exactly the row width, so
                // Center leaves no gap. Color.Unspecified draws each drawable in its own colors
                // instead of tinting it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_guide_step1),
                    contentDescription = null,
                    modifier = Modifier.size(54.dp, 40.dp),
                    tint = Color.Unspecified
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_guide_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp, 40.dp),
                    tint = Color.Unspecified
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_guide_step2),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp, 40.dp),
                    tint = Color.Unspecified
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_guide_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp, 40.dp),
                    tint = Color.Unspecified
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_guide_step3),
                    contentDescription = null,
                    modifier = Modifier.size(54.dp, 40.dp),
                    tint = Color.Unspecified
                )

            }

            Spacer(modifier = Modifier.height(6.dp))
            // SpaceBetween spreads three 74dp boxes over 280dp: 280 - 3*74 = 58dp remain, giving
            // 29dp between neighbors and none at the ends.
            Row(
                modifier = Modifier.width(280.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Computed once and shared, so all three captions use the same size.
                val textSize2 = 11.rememberAdaptiveSp()
                // Each caption is limited to 74dp wide and two lines; longer text ends in an
                // ellipsis rather than widening the box.
                Box(modifier = Modifier.width(74.dp), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(id = R.string.tap_share),
                        color = scheme.mainText,
                        fontSize = textSize2,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
                Box(modifier = Modifier.width(74.dp), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(id = R.string.copy_link),
                        color = scheme.mainText,
                        fontSize = textSize2,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
                Box(modifier = Modifier.width(74.dp), contentAlignment = Alignment.Center) {
                    // open_xx is a format string; its argument is the app_name string resolved
                    // from another module's R class, not this module's R.
                    Text(
                        text = stringResource(id = R.string.open_xx, stringResource(id = com.tradplus.ads.core.R.string.app_name)),
                        color = scheme.mainText,
                        fontSize = textSize2,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }

            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // Primary action: the lambda passed to a forwards to onOpenInstagramClick. The background
        // comes before the padding, so the primary fill covers the 16dp by 12dp padding around the
        // label.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = scheme.primary, shape = RoundedCornerShape(12.dp))
                .a {
                    onOpenInstagramClick.invoke()
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center

        ) {
            // Fixed white label on the primary fill, unlike the other texts, which take their
            // color from the scheme.
            Text(
                text = stringResource(id = R.string.open_instagram_copy_link),
                color = Color.White,
                fontSize = 17.rememberAdaptiveSp(),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Secondary link with no background; a is called with null and false before its lambda,
        // which forwards to onViewMoreTutorialsClick.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .a(null, false) {
                    onViewMoreTutorialsClick.invoke()
                }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.view_more_tutorials),
                color = scheme.primary,
                fontSize = 12.rememberAdaptiveSp(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
        }
        // Closes the card with 12dp below the link, inside the rounded background.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
