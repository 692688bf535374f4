/*
 * Draws the confirmation card for a verified web subscription. The card shows a badge, a title, a
 * line listing the periods added by each entitlement, an expiry date when one is known, and a
 * "view more" button. The period labels come from the entitlement list through PeriodLabelMapper,
 * and the expiry comes from the bean. The button only calls the caller's callback, so the caller
 * decides what happens next.
 */
package app.purchase.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.LocaleListCompat
import ui.compose.debounceClickable as singleClickable
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import com.synerix.android.purchase2.shop.webpay.data.WebOrderEntitlement
import instagram.video.downloader.story.saver.ig.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import app.theme.AppColorScheme
import app.theme.LocalAppColorScheme

/**
 * An empty list still shows the extended line, with an empty argument. A null bean hides the
 * expiry line. Colors default to the scheme supplied through the composition local.
 */
@Composable
fun MembershipCard(
    modifier: Modifier,
    list: List<WebOrderEntitlement>,
    onViewMore: () -> Unit,
    bean: EntitlementsBean?,
    colors: AppColorScheme = LocalAppColorScheme.current,
) {
    val context = LocalContext.current
    // The clip comes before the background, so the rectangular fill is cut to the 24 dp rounded
    // corners. The padding comes after the background, so the fill spans the full width and only
    // the content is inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(colors.dialogBackground, RectangleShape)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(8.dp))
        Image(
            painter = painterResource(R.mipmap.ic_web_pay_activated),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = stringResource(R.string.subscription_verified_successfully),
            color = colors.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(6.dp))
        // The mapper is remembered per context so recomposition reuses the same instance. Its
        // invoke is passed straight in as the transform for joinToString.
        val periodMapper = remember(context) { PeriodLabelMapper(context) }
        // joinToString uses its default ", " separator. For example, entitlements of one month and
        // one year become "+1 month, +1 year", with the unit words taken from string resources.
        // The text is cut to two lines with an ellipsis.
        Text(
            text = stringResource(
                R.string.membership_extended,
                list.joinToString(transform = periodMapper)
            ),
            color = colors.textSecondary,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // The expiry line is skipped when the bean is missing or the timestamp is zero or
        // negative.
        if ((bean?.expiresDateMs ?: 0L) > 0L) {
            // This reads again the same timestamp that passed the check above.
            val expires = bean?.expiresDateMs ?: 0L
            // The first entry of the default locale list is used, falling back to the JVM default
            // locale when the list has no entry. The MEDIUM style gives a date without a time.
            val locale = LocaleListCompat.getDefault()[0] ?: Locale.getDefault()
            val dateFormat: DateFormat = DateFormat.getDateInstance(
                DateFormat.MEDIUM,
                locale
            )
            // The timestamp is read as epoch milliseconds through Date.
            Text(
                text = stringResource(R.string.text_expires_time, dateFormat.format(Date(expires))),
                color = colors.textSecondary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
            )
        }
        Spacer(Modifier.height(24.dp))
        // The click handler sits after the clip, so the touch area follows the rounded shape, and
        // clicks are debounced. wrapContentHeight centres the text vertically inside the fixed 48
        // dp height.
        Text(
            text = stringResource(R.string.view_more),
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .singleClickable { onViewMore() }
                .background(colorResource(R.color.colorAccent), RectangleShape)
                .wrapContentHeight(),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
    }
}
