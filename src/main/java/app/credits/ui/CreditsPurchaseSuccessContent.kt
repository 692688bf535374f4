/*
 * Draws the card shown after credits are bought: a header image layered under a column with
 * congratulation text, the added credit count, a description and a gradient "use now" button.
 * Width comes from ScreenMetrics.contentWidthDp, height follows the content, and a tap on the
 * button reaches onUseNow through a debounced click modifier. CreditsPurchaseDialog calls it,
 * supplying colors and typography it reads from composition locals.
 */
package app.credits.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.compose.debounceClickable
import app.compose.ui2.ButtonLabel
import app.core.ScreenMetrics
import app.dialog2.GradientBrushes
import app.theme.AppColorScheme
import app.theme.AppTypography
import instagram.video.downloader.story.saver.ig.R

@Composable
internal fun CreditsPurchaseSuccessContent(
    style: AppColorScheme,
    typography: AppTypography,
    credits: Int,
    onUseNow: () -> Unit
) {
    val dialogWidth = ScreenMetrics.contentWidthDp
    // Clip is applied before the background added on the next line, so the fill is cut to the 16
    // dp rounded corners; wrapContentHeight lets the children decide the height.
    val modifier = Modifier.width(dialogWidth.dp).wrapContentHeight().clip(RoundedCornerShape(16.dp))
    val modifier2 = modifier.background(style.dialogBackground, RectangleShape)
    // Box stacks its children, so the image sits behind the text column at the top instead of
    // pushing the column down.
    Box(modifier = modifier2) {
        Image(
                painter = painterResource(R.drawable.bg_credit_purchase_top),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                contentScale = ContentScale.FillWidth
        )
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(
                text = stringResource(R.string.credits_purchase_congratulations),
                color = style.mainText,
                style = typography.headlineMedium
            )
            Spacer(Modifier.height(38.dp))
            // The count is passed as the string resource's format argument, so its placeholder
            // shows the number, e.g. 50 credits gives the resource text with 50 filled in.
            Text(
                text = stringResource(
                    R.string.credits_purchase_xx_credits_added,
                    credits
                ),
                color = style.mainText,
                style = typography.largeTitleBold
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.credits_purchase_credits_description),
                color = style.grayText,
                modifier = Modifier.fillMaxWidth(),
                style = typography.footnoteMedium
            )
            Spacer(Modifier.height(22.dp))
            // Clip comes before the gradient background so the fill follows the 12 dp corners; the
            // click modifier covers the whole full-width, 48 dp tall area, and its lambda forwards
            // to onUseNow.
            val modifier4 = Modifier.fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(GradientBrushes.gradientBrush)
                .debounceClickable(onClick = { onUseNow() })

            ButtonLabel(
                    text = stringResource(R.string.use_now),
                    modifier = modifier4,
                    color = Color.White,
                    style = typography.headlineMedium
            )
        }
    }
}
