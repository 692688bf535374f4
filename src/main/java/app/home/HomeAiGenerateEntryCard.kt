/*
 * Draws the Home card that leads to AI image generation: a fixed 240dp tall rounded background
 * holding a sample image, a title, a description and a gradient-bordered action row, with the
 * whole card calling onClick. Colors, typography and the background drawable come from composition
 * locals, so they follow the dark or light theme.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.download.EventAgent
import app.theme.AiGenerateBrushes
import app.theme.AppColorSchemeProvider
import app.theme.AppTypographyLocals
import instagram.video.downloader.story.saver.ig.R

// Home 页 AI 生图入口卡片：首次展示时上报 home_ai_generate_card_view
@Composable
fun HomeAiGenerateEntryCard(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Keyed on Unit, the effect runs once each time the card enters composition, not on
    // recomposition; leaving and coming back logs the event again.
    LaunchedEffect(Unit) { EventAgent.logEvent("home_ai_generate_card_view") }
    val colorScheme = AppColorSchemeProvider.current
    val typography = AppTypographyLocals.current
    val cardBgRes = if (colorScheme.isDarkTheme()) {
        R.drawable.bg_home_ai_generate_card_dark
    } else {
        R.drawable.bg_home_ai_generate_card
    }
    // Modifier order matters: padding first insets the card 16dp on each side, clip before paint
    // rounds the background's corners, and clickable last keeps the touch ripple inside the
    // rounded shape.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(240.dp)
            .clip(RoundedCornerShape(12.dp))
            .paint(
                painter = painterResource(cardBgRes),
                contentScale = ContentScale.Crop
            )
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Spacers, image and button take 160dp of the fixed 240dp (4+86+10+4+12+44), leaving 80dp
        // for the title and description.
        Spacer(Modifier.height(4.dp))
        // Crop fills the full width and 86dp height, cutting off whatever overflows instead of
        // leaving empty bands.
        Image(
            painter = painterResource(R.drawable.ic_home_ai_generate_sample),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(86.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.home_ai_card_title),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            color = colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = typography.title
        )
        Spacer(Modifier.height(4.dp))
        // The 20sp lineHeight overrides the body style so a description that wraps keeps even line
        // spacing.
        Text(
            text = stringResource(R.string.home_ai_card_description),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            color = colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = typography.body.copy(lineHeight = 20.sp)
        )
        Spacer(Modifier.height(12.dp))
        // The row is clipped and bordered with the same 12dp shape so the 2dp gradient outline
        // follows the rounded corners.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .height(44.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(2.dp, AiGenerateBrushes.gradient, RoundedCornerShape(12.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unspecified tint draws the star in its own drawable colors.
            Icon(
                painter = painterResource(R.drawable.ic_ai_generate_star),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            Spacer(Modifier.width(12.dp))
            // The color is left Unspecified so the gradient brush in the style paints the glyphs
            // instead of a solid color.
            Text(
                text = stringResource(R.string.try_ai_generate),
                color = Color.Unspecified,
                textAlign = TextAlign.Center,
                style = typography.button.copy(brush = AiGenerateBrushes.gradient)
            )
        }
    }
}
