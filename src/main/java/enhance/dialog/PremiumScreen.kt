/*
 * Compose paywall body for a bottom sheet. A header image carries a close button, a centered
 * message comes from the string resource passed in as mode, and a gradient upgrade button sits
 * below. PremiumScreen does not buy anything itself. It passes onPurchase down to
 * PremiumUpgradeButton, which calls it with VipManager.defaultSkuInfo. If no default sku is set, a
 * tap does nothing. Colors for the background, text and close icon come from theme attributes
 * through attrColor, so they follow the active theme. The button colors are fixed hex values.
 */
package enhance.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.core.ScreenMetrics
import app.paywall.model.SkuInfo

import instagram.video.downloader.story.saver.ig.R

import purchase.VipManager
import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor
import ui.compose.debounceClickable

/**
 * onClose is wired only to the header close icon; the caller decides what closing means.
 */
@Composable
fun PremiumScreen(
    mode: Int,
    onPurchase: (SkuInfo) -> Unit,
    onClose: () -> Unit
) {
    // Only the top corners are rounded, and clip comes before background so the fill follows those
    // corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(attrColor(R.attr.common_light_FFFFFF))
    ) {
        // 背景图片
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((186f * ScreenMetrics.screenWidthDp / 360).dp)
        ) {
            // The header box scales with width at 186 dp per 360 dp of screen, so a 411 dp screen
            // gives about 212 dp; this image fills all of it.
            Image(
                painter = painterResource(R.drawable.ai_pic_count_purchase),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )

            // Padding comes after the 48 dp size and before debounceClickable, so the icon is
            // drawn at 24 dp and only that inner 24 dp square reacts to taps.
            Image(
                painter = painterResource(R.drawable.common_ic_close_circle),
                contentDescription = "Close",
                colorFilter = ColorFilter.tint(attrColor(R.attr.common_text_grey)),
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp)
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
                    .debounceClickable(
                        onClick = { onClose() }
                    )
            )
        }

        // mode goes straight to stringResource, so it must be a valid string resource id or the
        // lookup fails.
        Spacer(modifier = Modifier.height(24.dp))

        // 购买提示文本
        Text(
            text = stringResource(mode),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = attrColor(R.attr.common_light_000000),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
        )

        Spacer(modifier = Modifier.height(20.dp))

        // 升级按钮
        PremiumUpgradeButton(
            onPurchase = onPurchase
        )

        Spacer(modifier = Modifier.height(24.dp))

    }
}

/**
 * Clicks pass VipManager.defaultSkuInfo only when it is non-null; otherwise onPurchase is never
 * called.
 */
@Composable
fun PremiumUpgradeButton(onPurchase: (SkuInfo) -> Unit) {
    // Padding precedes background, so the gradient and its 12 dp corners are inset 16 dp from each
    // side; heightIn keeps the button at least 56 dp tall while letting longer text grow it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 56.dp)
            .padding(horizontal = 16.dp)
            .background(
                Brush.linearGradient(
                    listOf(
                        Color(0xFF8D3CC3),
                        Color(0xFFFF3030),
                        Color(0xFFFF9D29)
                    )
                ), RoundedCornerShape(12.dp)
            )
            .debounceClickable(onClick = { VipManager.defaultSkuInfo?.let(onPurchase) }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The 10 dp spacers at both ends keep the diamond and label centered as one group with
        // matching inner margins.
        Spacer(modifier = Modifier.width(10.dp))

        Image(
            painter = painterResource(R.drawable.premium_ic_diamond),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
        )

        Spacer(modifier = Modifier.width(4.dp))

        // Users who are not premium see upgrade_to_premium; premium users see purchase. The value
        // is read when this text composes.
        Text(
            text = stringResource(
                if (!VipManager.isPremiumUser())
                    R.string.upgrade_to_premium
                else
                    R.string.purchase
            ), modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(vertical = 6.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp
            )
        )

        Spacer(modifier = Modifier.width(10.dp))
    }
}
