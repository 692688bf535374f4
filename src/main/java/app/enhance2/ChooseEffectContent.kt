/*
 * Shows a prompt made of a background image stretched across the layout's width, with a text label
 * laid over it. Both children sit in one ConstraintLayout. The image is linked to both parent
 * edges and filled to them. The label gets an empty constraint block, so it keeps the layout's
 * default placement.
 */
package app.enhance2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.compose.rememberAsyncImagePainter
import util.appImageLoader
import instagram.video.downloader.story.saver.ig.R

@Composable
fun ChooseEffectContent(
    context: Context,
) {
    ConstraintLayout {
        val bubble = createRef()
        val label = createRef()
        // The drawable is read from resources during composition and passed to a Coil painter that
        // uses the app's image loader. FillBounds scales it to the 51dp height and the linked
        // width without keeping its aspect ratio.
        Image(
            painter = rememberAsyncImagePainter(
                model = ContextCompat.getDrawable(context, R.mipmap.choose_video_effect_bubble_bg),
                imageLoader = appImageLoader()
            ),
            contentDescription = null,
            modifier = Modifier
                .height(51.dp)
                .constrainAs(bubble, spread),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = stringResource(R.string.choose_an_effect),
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .height(46.dp)
                .wrapContentWidth()
                .constrainAs(label, emptyConstraints),
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
