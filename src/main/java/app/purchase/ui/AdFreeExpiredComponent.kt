/*
 * Shows a dialog telling the user their ad-free period has ended and offering a yearly package at
 * the price in packageBean. A header image is drawn over the top of a white rounded card, and the
 * card's content is pushed down so the text starts below that image. When it first appears, the
 * component reports a show event through onAdFreeExpiredShow. Its two buttons pass taps to
 * onClickConfirm and onClickCancel, so dismissal and purchase are left to the caller.
 */
package app.purchase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.paywall.model.SkuPackageBean
import widget.AppButton
import image.ResourceImage as DrawableImage
import instagram.video.downloader.story.saver.ig.R

@Composable
fun AdFreeExpiredComponent(
    onAdFreeExpiredShow: (s: String) -> Unit,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
    packageBean: SkuPackageBean
) {
    // Keyed on Unit, so the show event fires once when the component enters composition and not on
    // each recomposition; it fires again only if the component leaves and re-enters composition.
    LaunchedEffect(Unit) {
        onAdFreeExpiredShow("ad_free_expired_show")
    }
    // Box stacks its children, so the image declared after the Column is painted on top of the
    // card.
    Box(Modifier.padding(horizontal = 16.dp)) {
        // The 63dp top padding moves the white card down, so the upper part of the 194dp-high
        // image rises above the card's top edge.
        Column(
            Modifier
                .padding(top = 63.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(24.dp)
                )
        ) {
            //文字放在顶部图片的下方
            Spacer(modifier = Modifier.height(131.dp))
            // With the 131dp spacer, this text starts 63 + 131 = 194dp below the Box top, exactly
            // at the bottom edge of the 194dp image, so the image never covers it.
            Text(
                stringResource(R.string.ad_free_expired_text),
                Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center),
                Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(6.dp))
            // The format argument is the package price, a slash and the localized year string, in
            // that order.
            Text(
                stringResource(
                    R.string.enjoy_the_ultra_low_xx_offer,
                    packageBean.price + "/" + stringResource(R.string.year)
                ),
                Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center),
                Color(0xFF807E80),
                fontSize = 13.sp,
                fontWeight = FontWeight.W400
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The claim button keeps no state here; each tap goes straight to onClickConfirm.
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                text = stringResource(R.string.claim_offer),
                backgroundColor = Color(0xFFEE3E69),
                textColor = Color.White,
                fontSize = 16.sp,
                onClick = { onClickConfirm() }
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The give-up button is styled as grey text on white, so it reads as less prominent
            // than the claim button; taps go to onClickCancel.
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                text = stringResource(R.string.give_up),
                backgroundColor = Color.White,
                textColor = Color(0xFF807E80),
                fontSize = 13.sp,
                onClick = { onClickCancel() }
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        // Aligned to the top centre of the Box, so the image starts at y = 0 while the card starts
        // 63dp lower.
        DrawableImage(
            Modifier
                .size(328.dp, 194.dp)
                .align(Alignment.TopCenter),
            R.drawable.bg_ad_free_expired,
            null
        )
    }
}
