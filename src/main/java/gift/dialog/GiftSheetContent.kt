/*
 * Renders a gift dialog card centred in the available space, whose scale, rotation, alpha and
 * vertical offset come from four State values, so callers animate the card by updating those
 * states. The card stacks a banner, title, subtitle, description, three benefit rows and a
 * call-to-action button in a column. A close icon is layered over the card's top-end corner. The
 * button's click is handled by a MultiLogAction built from the context, and the close icon's click
 * by a WelfareActionLambda built from sheetState.
 */
package gift.dialog

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.core.ScreenMetrics

import app.floating.button.MultiLogAction

import app.style.AppShapes

import app.theme.AppColorScheme
import app.theme.AppTypography

import app.task.ui.PainterIcon

import instagram.video.downloader.story.saver.ig.R

@Composable
fun GiftSheetContent(
    scaleState: State<Float>,
    rotationState: State<Float>, alphaState: State<Float>,
    translationState: State<Float>,
    colors: AppColorScheme,
    typography: AppTypography,
    context: Context,
    sheetState: MutableState<Boolean>
) {
    // The outer box fills its parent only to centre the card, and it draws no background of its
    // own.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The card's width comes from ScreenMetrics.ratioWidthDp and its height wraps the column.
        // graphicsLayer comes before clip and background in the chain, so the rounded shape and
        // its fill are scaled, rotated and faded together with the content.
        Box(
            modifier = Modifier
                .width(ScreenMetrics.ratioWidthDp)
                .graphicsLayer {
                    // The states are read inside the graphicsLayer block, so changes apply in the
                    // draw phase and do not recompose the column content.
                    scaleX = scaleState.value
                    scaleY = scaleState.value
                    rotationZ = rotationState.value
                    alpha = alphaState.value
                    translationY = translationState.value
                    // Scale and rotation pivot on the card's middle, so the card grows and spins
                    // in place rather than from a corner.
                    transformOrigin = TransformOrigin.Center
                }
                .clip(AppShapes.dialog)
                .background(colors.dialogBg)
        ) {

            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(Modifier.height(10.dp))

                // The banner has a fixed height of 160dp across the full card width.
                GiftBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp)
                )

                Spacer(Modifier.height(20.dp))

                // Only the start side is padded, unlike the subtitle and description, which are
                // padded on both sides.
                GiftTitle(modifier = Modifier.padding(start = 24.dp))

                Spacer(Modifier.height(4.dp))

                GiftSubtitle(modifier = Modifier.padding(horizontal = 24.dp))

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.hvla_gift_desc),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = colors.secondaryText,
                    style = typography.footnoteRegular.copy(lineHeight = 20.sp)
                )

                Spacer(Modifier.height(16.dp))

                // The three benefit rows are separated by 8dp spacers.
                BenefitItem(stringResource(R.string.hvla_gift_bullet1))
                Spacer(Modifier.height(8.dp))
                BenefitItem(stringResource(R.string.hvla_gift_bullet2))
                Spacer(Modifier.height(8.dp))
                BenefitItem(stringResource(R.string.hvla_gift_bullet3))

                Spacer(Modifier.height(16.dp))

                // A new MultiLogAction is created from the context and the argument 4 on each
                // recomposition and passed as the click handler.
                GiftCtaButton(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    onClick = MultiLogAction(context, 4)
                )

                Spacer(Modifier.height(24.dp))
            }

            // Close button in the top-end corner of the sheet
            PainterIcon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 12.dp)
                    .clickable(onClick = WelfareActionLambda(sheetState, 0)),
                painterResource(R.drawable.common_ic_close_grey)
            )
        }
    }
}
