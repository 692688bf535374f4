/*
 * Draws one pager page with a caption above a Lottie animation, both taken from guides[page]. The
 * page index must lie within guides, or the lookup throws. The animation loads from the app's
 * assets by file name and plays once through after loading.
 */
package app.fendaren

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.floating.model.GuideData
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import instagram.video.downloader.story.saver.ig.R

/**
 * The PagerScope receiver only restricts where this can be called; the body reads nothing from it.
 */
@Composable
fun PagerScope.GuidePagerPage(guides: List<GuideData>, page: Int) {
    Column {
        val currentGuide = guides[page]
        val text = stringResource(id = currentGuide.resId)
        val animationUrl = currentGuide.animationRes

        // The caption is bottom-aligned inside a fixed 58dp box. One-line and two-line captions
        // therefore both end just above the animation.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().height(58.dp).padding(horizontal = 24.dp).wrapContentSize(Alignment.BottomCenter),
            color = colorResource(R.color.colorAccent),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.height(2.dp))
        // The composition is null until the asset loads, and LottieAnimation draws nothing until
        // then. Passing progress as a lambda defers the read to drawing, so frames do not
        // recompose the page.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset(animationUrl))
        val progressState = animateLottieCompositionAsState(composition)
        LottieAnimation(
            composition = composition,
            progress = { progressState.progress },
            modifier = Modifier.height(160.dp).wrapContentSize(Alignment.Center),
            contentScale = ContentScale.Crop
        )
    }
}
