/*
 * Three composables draw the home's empty state, all colored from LocalAppColorScheme.
 * EmptyHomeScreen reads the steps of the first method of the first guide and shows each one as a
 * StepItem with its picture. It adds the Instagram button after step 0 and the tutorials button
 * after the last step. StyleAHomeScreen is a fixed alternative driven by callbacks: two numbered
 * rows, a paste button and a history button, where the caller decides what the taps do.
 */
package emptyhome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aigc.MiscValueSupplier
import app.download.ui2.StepItem
import app.guide.GuideData
import app.guide.GuideDefaults
import app.home.viewmodel.DownloadViewModel
import app.theme.LocalAppColorScheme
import app.util.openInstagram
import instagram.video.downloader.story.saver.ig.R

/**
 * The home's empty state: the steps of the post guide, each with its picture. The first step has
 * the button that opens Instagram to copy a link; the last is followed by the button that opens
 * the guide with more tutorials.
 */
@Composable
fun EmptyHomeScreen(emptyHomeViewModel: DownloadViewModel) {
    val colors = LocalAppColorScheme.current
    val context = LocalContext.current
    // The guide's value is cast to GuideData, so any other type throws; first() throws when the
    // guide has no methods.
    val steps = (GuideDefaults.firstGuide.value as GuideData).methods.first().steps
    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.how_download),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
            color = colors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(16.dp))
        // With a single step, index 0 is also the last index, so that step gets both buttons; with
        // no steps, only the title is shown.
        steps.forEachIndexed { index, step ->
            StepItem(index, step)
            Spacer(Modifier.height(8.dp))
            // FillWidth scales the picture to the width of the column and keeps its aspect ratio;
            // heightIn only sets a 100 dp minimum.
            Image(
                painter = painterResource(step.imgRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp)
                    .heightIn(min = 100.dp),
                contentScale = ContentScale.FillWidth,
            )
            // Only the first step gets the "open Instagram" button under its picture.
            if (index == 0) {
                Spacer(Modifier.height(12.dp))
                // Modifier order matters here. clickable comes first, so the whole 48 dp row,
                // including the outer 18 dp padding, takes taps. The background is drawn inside
                // that padding, and the inner 16 dp padding only insets the text.
                Text(
                    text = stringResource(R.string.open_instagram_copy_link),
                    modifier = Modifier
                        .clickable { openInstagram(context) }
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(horizontal = 18.dp)
                        .background(colors.primary, RoundedCornerShape(12.dp))
                        .padding(horizontal = 16.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = Color.White,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(Modifier.height(24.dp))
            if (index == steps.lastIndex) {
                // Each tap creates a new MiscValueSupplier(2) and invokes it; the returned value
                // is dropped.
                ViewMoreTutorialsButton { MiscValueSupplier(2).invoke() }
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

/** An outlined button that opens the download guide with all its tutorials. */
@Composable
fun ViewMoreTutorialsButton(onClick: () -> Unit) {
    val colors = LocalAppColorScheme.current
    // clickable comes before background and border, so the whole button takes taps. The fill is
    // transparent, so only the 1 dp accent border and the text are visible.
    Text(
        text = stringResource(R.string.view_more_tutorials),
        modifier = Modifier
            .clickable(onClick = onClick)
            .background(Color.Transparent, RoundedCornerShape(8.dp))
            .border(1.dp, colors.accent, RoundedCornerShape(8.dp))
            .padding(horizontal = 24.dp, vertical = 8.dp),
        color = colors.accent,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
    )
}

/**
 * The home's empty state in style A: how a link gets here (copy it in Instagram, paste it here)
 * with the paste button as the second step, and the entry to the media already saved.
 */
@Composable
fun StyleAHomeScreen(
    modifier: Modifier = Modifier,
    onAction: () -> Unit,
    onPasteLink: () -> Unit,
) {
    val colors = LocalAppColorScheme.current
    // The caller's modifier is applied first, so any size or padding it sets lies outside the
    // rounded tabBg background and the 16 dp inner padding; spacedBy puts 12 dp between children.
    Column(
        modifier = modifier
            .background(colors.tabBg, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.how_download),
            color = colors.mainText,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
        // The step numbers and texts are fixed here and do not come from GuideDefaults, so this
        // screen always shows exactly two steps.
        StyleAStep(1, stringResource(R.string.open_instagram_copy_link))
        StyleAStep(2, stringResource(R.string.guide_common_step_2))
        // clickable comes after fillMaxWidth, so the tap area is the full-width row, including the
        // 12 dp vertical padding.
        Text(
            text = stringResource(R.string.paste_instagram_link_here_new),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onPasteLink)
                .background(colors.primary, RoundedCornerShape(12.dp))
                .padding(vertical = 12.dp),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        // Secondary action: the same shape as the paste button, but outlined in primary instead of
        // filled.
        Text(
            text = stringResource(R.string.download_history),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onAction)
                .border(1.dp, colors.primary, RoundedCornerShape(12.dp))
                .padding(vertical = 12.dp),
            color = colors.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun StyleAStep(number: Int, text: String) {
    val colors = LocalAppColorScheme.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The badge is a filled rounded rectangle sized to its text, so a two-digit number simply
        // makes it wider.
        Text(
            text = number.toString(),
            modifier = Modifier
                .background(colors.primary, RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(Modifier.width(8.dp))
        Text(text = text, color = colors.mainText, fontSize = 15.sp)
    }
}
