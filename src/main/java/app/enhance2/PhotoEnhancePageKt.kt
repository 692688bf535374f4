/*
 * Shows the AI photo enhance screen: a toolbar with a close button and a credit count, and below
 * it either a preview of the source photo or, once the view model reports a result path, a
 * before/after comparison with a save button. EnhanceScreen reads assetState and currentServiceId
 * from the view model and chooses which content to show. EnhanceResultPage loads both images off
 * the main thread with loadBitmap and hands them to EnhancePreview. EnhancePreview keeps a
 * draggable slider fraction and uses calculateFitRect to place the photo and to clip the enhanced
 * copy. Close, credit-count and save clicks go back out through the callbacks.
 */
package app.enhance2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import logging.AppLogger as ApmObserverPlugin

import ui.compose.clickable as clickableItem
import coil.compose.rememberAsyncImagePainter

import com.bumptech.glide.Glide

import image.getImageLoader

import instagram.video.downloader.story.saver.ig.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import dimens.textSize

import widget.CloseIcon
import app.dialog2.ComposeUiHelper.resolveThemeColor as attrColor
/**
 * Sizes itself to the configuration's screen size in dp and places toolbar, divider and content
 * with constraints. It recomposes whenever assetState emits, because path is collected as state.
 */
@Composable
fun EnhanceScreen(viewModel: AigcCreditsViewModel,closeCallback: () -> Unit,aiCountAction: (Int) -> Unit,saveAction:(String) -> Unit) {
    val config = LocalConfiguration.current
    val path by viewModel.assetState.collectAsState()
    ConstraintLayout(
        modifier = Modifier
            .size(config.screenWidthDp.dp,config.screenHeightDp.dp)
            .background(color = attrColor(R.attr.common_bg_page), shape = RectangleShape)
    ) {
        val toolBar = createRef()
        val divider = createRef()
        val content = createRef()
        // The toolbar is linked only horizontally and has a fixed 56dp height; the divider and the
        // content area are chained below it.
        EnhanceTipBanner(
            viewModel = viewModel,
            modifier = Modifier.constrainAs(toolBar) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.value(56.dp)
            },
            closeCallback,
            aiCountAction,
        )
        HorizontalDivider(
            modifier = Modifier.constrainAs(divider) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(toolBar.bottom)
            },
            thickness = 0.5.dp,
            color = attrColor(R.attr.common_divider)
        )
        // currentServiceId is passed on as the input image path for the comparison and as the path
        // for the preview.
        val title = viewModel.currentServiceId
        // A non-String value from assetState becomes null here, so it is handled like having no
        // result and the source preview is shown.
        val resultPath = path as? String
        if (resultPath != null && resultPath.isNotEmpty()) {
            // With a result path but a null or empty currentServiceId, neither branch draws
            // content, so only the toolbar and divider are visible.
            if (title != null && title.isNotEmpty()) {
                EnhanceResultPage(
                    modifier = Modifier.constrainAs(content) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(divider.bottom)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                    title,
                    resultPath,
                    saveAction,
                )
            }
        } else {
            // Before any result exists, the content area shows the source photo by itself.
            PhotoPreview(modifier = Modifier.constrainAs(content) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(divider.bottom)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },viewModel.currentServiceId)
        }
    }
}

/**
 * Draws the photo at photoPath, fitted inside the area without cropping, through Coil with the
 * loader from getImageLoader; the string reaches the loader as a parsed Uri.
 */
@Composable
fun PhotoPreview(modifier: Modifier, photoPath: String?) {
    Box(modifier = modifier) {
        Image(
            painter = rememberAsyncImagePainter(
                model = Uri.parse(photoPath),
                imageLoader = getImageLoader()
            ),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Builds the toolbar row: a 48dp close icon, the title taking the remaining width, and a badge
 * with the billing value. billingState is collected with an initial 0, so the badge reads 0 until
 * the flow emits, and a click passes the value shown at that moment to aiCountAction.
 */
@Composable
fun EnhanceTipBanner(viewModel: AigcCreditsViewModel,modifier: Modifier, closeCallback: () -> Unit,aiCountAction: (Int) -> Unit) {
    val price by viewModel.billingState.collectAsState(initial = 0)
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        val contentColor = attrColor(R.attr.common_light_000000)
        CloseIcon(
            modifier = Modifier
                .size(48.dp)
                .clickableItem {
                    closeCallback()
                },
            tint = contentColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = stringResource(id = R.string.ai_photo_enhance),
                style = TextStyle(
                    color = contentColor,
                    fontSize = 17.textSize(),
                    fontWeight = FontWeight(500),
                    lineHeight = 20.textSize()
                )
            )
        }
        // Padding comes before clickableItem, so only the inner 24dp-high area inside the
        // 16dp/12dp padding reacts to taps; the background image's matchParentSize fills that same
        // inner area.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clickableItem {
                    aiCountAction(price)
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ai_bg_num),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .fillMaxHeight()
                    .border(0.5.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.FillBounds
            )
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(24.dp)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ai_ic_num_tip),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(modifier = modifier.width(5.dp).fillMaxHeight())
                Text(
                    text = price.toString(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 13.textSize(),
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        lineHeight = 20.textSize()
                    )
                )
            }
        }
    }
}

/**
 * Logs both paths, then loads the original and enhanced bitmaps in separate effects on the IO
 * dispatcher, and draws nothing until both have loaded. Each effect is keyed on its own path, so a
 * changed path reloads only that bitmap. The remembered state is not cleared first, so the
 * previous bitmap stays until the new load finishes. If either load returns null, the page stays
 * empty.
 */
@Composable
fun EnhanceResultPage(modifier: Modifier,inputPath:String,resultPath: String,saveAction: (String) -> Unit) {
    ApmObserverPlugin.log { "EnhanceResultPage inputPath=$inputPath resultPath=$resultPath" }
    val context = LocalContext.current
    val image1BitmapState = remember { mutableStateOf<Bitmap?>(null) }
    val image2BitmapState = remember { mutableStateOf<Bitmap?>(null) }
    LaunchedEffect(key1 = inputPath){
        withContext(Dispatchers.IO) {
            image1BitmapState.value = loadBitmap(context,inputPath)
        }
    }
    LaunchedEffect(key1 = resultPath){
        withContext(Dispatchers.IO) {
            image2BitmapState.value = loadBitmap(context,resultPath)
        }
    }
    // Both bitmaps must be non-null here; the !! reads below depend on this check.
    if(image1BitmapState.value != null && image2BitmapState.value != null){
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            EnhancePreview(
                modifier = Modifier.fillMaxWidth().weight(1f),
                bitmap = image1BitmapState.value!!,
                enhanceBitmap = image2BitmapState.value!!
            )
            // Saving passes the enhanced result path, not the input path.
            SaveToAlbumButton {
                saveAction(resultPath)
            }
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(32.dp))
        }
    }
}

/**
 * Loads the file through Glide and blocks the calling thread on the returned future until decoding
 * finishes, so it is called here only inside withContext(Dispatchers.IO). With disk caching off,
 * each call decodes from the source again. Any exception, including a failed or interrupted load,
 * is printed and turned into null.
 */
fun loadBitmap(context: Context,filePath: String): Bitmap? {
    return try {
        val futureTarget = Glide.with(context).asBitmap().load(filePath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).submit()
        futureTarget.get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
/**
 * Stacks the original and enhanced bitmaps in the same fitted rectangle, with a vertical divider
 * the user drags sideways: the right side shows the original. Both rectangles come from the
 * original bitmap's size, so the enhanced bitmap is scaled into the same place whatever its own
 * dimensions.
 */
@Composable
fun EnhancePreview(modifier: Modifier,bitmap: Bitmap,enhanceBitmap: Bitmap) {
    // Divider position as a fraction of the fitted image width: 0 at its left edge, 1 at its
    // right, starting centred. The state is remembered without a key, so the position survives new
    // bitmaps.
    var sliderX = remember { mutableStateOf(0.5f) }
    val context = LocalContext.current
    Box(
        modifier = modifier.pointerInput(Unit) {
            // pointerInput is keyed on Unit, so the detector is set up once and reads sliderX
            // through the remembered state object. The drag is divided by the full view width,
            // while the fraction applies to the fitted image width. With an image 640px wide in a
            // 1080px view, the divider moves about 0.59 times as far as the finger.
            detectHorizontalDragGestures { change, dragAmount ->
                change.consume()
                // slider position is kept as a fraction of the view width
                sliderX.value = (sliderX.value + dragAmount / size.width).coerceIn(0f, 1f)
            }
        }
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // The whole fitted image area; both bitmaps are stretched into it.
            val imageRect = calculateFitRect(
                size.width,
                size.height,
                bitmap.width.toFloat(),
                bitmap.height.toFloat(),
                0f,
                1f
            )
            // The same rectangle cut off at sliderX, so its right edge marks the divider and its
            // width bounds the enhanced part.
            val enhanceRect = calculateFitRect(
                size.width,
                size.height,
                bitmap.width.toFloat(),
                bitmap.height.toFloat(),
                0f,
                sliderX.value
            )
            // The original is drawn first over the full rectangle. save, clipRect and restore then
            // limit only the enhanced draw to enhanceRect, and the clip is removed so the line and
            // handle are not cut off.
            drawIntoCanvas { canvas ->
                canvas.nativeCanvas.drawBitmap(bitmap, null, imageRect, null)
                // the enhanced image is only shown left of the slider
                canvas.nativeCanvas.save()
                canvas.nativeCanvas.clipRect(enhanceRect)
                canvas.nativeCanvas.drawBitmap(enhanceBitmap, null, imageRect, null)
                canvas.nativeCanvas.restore()
            }
            // The divider line sits on the clip's right edge and spans the image height with a 5px
            // stroke.
            val sliderX1 = enhanceRect.right
            drawLine(
                color = Color.White,
                start = Offset(sliderX1, imageRect.top),
                end = Offset(sliderX1, imageRect.bottom),
                strokeWidth = 5f
            )
            //icon
            val icon =
                BitmapFactory.decodeResource(context.resources, R.drawable.ai_enhance_slider_bg)
            // The handle graphic is decoded from resources on every draw pass; if decoding returns
            // null, only the line is drawn. It fills a 118 by 130 pixel box centred on the divider
            // at the image's vertical centre, in raw pixels, so its size does not follow screen
            // density.
            if (icon != null) {
                val centerY = imageRect.centerY()
                drawIntoCanvas { canvas ->
                    val bgRect = RectF(sliderX1 - 59, centerY - 65, sliderX1 + 59, centerY + 65)
                    canvas.nativeCanvas.drawBitmap(icon, null, bgRect, null)
                }
            }
        }
    }
}
/**
 * Returns where an image of bitmapWidth by bitmapHeight sits when fitted, centred and aspect-kept,
 * into an orgWidth by orgHeight area. The result is trimmed horizontally to the span between
 * startPercent and endPercent of the image width. The fractions are not clamped, so values outside
 * 0..1 reach past the image.
 */
fun calculateFitRect(orgWidth:Float,orgHeight: Float,bitmapWidth: Float,bitmapHeight: Float,startPercent: Float, endPercent: Float): RectF {
    val targetRatio = bitmapWidth / bitmapHeight
    // A view wider than the image fills the height and centres it with side margins. For example,
    // a 1080x1920 view has ratio 0.5625, above a 1000x3000 bitmap's 0.333. That gives scaledWidth
    // 640, margin 220, and endPercent 0.5 ends at 540.
    if (orgWidth /orgHeight > targetRatio) {
        // 按照高度等比例拉伸图片
        val scaledWidth = orgHeight * targetRatio
        val marginWidth = (orgWidth - scaledWidth) / 2f
        val startValue = startPercent * scaledWidth + marginWidth
        val endValue = endPercent * scaledWidth + marginWidth
        return RectF(startValue, 0f, endValue, orgHeight)
    } else {
        // Otherwise the width fills and the image is centred vertically; fractions apply to the
        // full view width because the image spans it. For example, a 1080x1920 view with a
        // 4000x3000 bitmap gives scaledHeight 810 and margin 555, so endPercent 0.5 yields
        // RectF(0, 555, 540, 1365).
        val scaledHeight = orgWidth / targetRatio
        val marginHeight = (orgHeight - scaledHeight) / 2f
        val startValue = startPercent * orgWidth
        val endValue = endPercent * orgWidth
        return RectF(startValue, marginHeight, endValue, marginHeight + scaledHeight)
    }
}

/**
 * Full-width 52dp accent button. Padding comes before background and clickableItem, so both the
 * rounded fill and the tap area are inset 16dp on each side.
 */
@Composable
 fun SaveToAlbumButton(clickAction: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(start = 16.dp, end = 16.dp)
            .background(colorResource(id = R.color.colorAccent), RoundedCornerShape(12.dp))
            .clickableItem {
                clickAction()
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.save_to_album),
            style = TextStyle(
                color = colorResource(id = R.color.white),
                fontSize = 16.textSize(),
                fontWeight = FontWeight(500),
                lineHeight = 19.textSize()
            )
        )
    }
}
