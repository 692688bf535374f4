/*
 * Draws a fixed-width loading card with a spinner above a centered video title capped at two
 * lines. A close button fades in at the top-right corner once the caller's showTopBar state turns
 * true, and tapping it calls onBackClick. Colors and the text style come from the theme objects
 * passed in.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColorScheme
import app.theme.AppTypography

@Composable
fun HeaderContent(
    colorsResources: AppColorScheme,
    typography: AppTypography,
    videoTitle: String,
    showTopBar: MutableState<Boolean>,
    onBackClick: () -> Unit
) {
    // Box stacks the close button over the column, so it sits in the corner without pushing the
    // spinner or title aside.
    Box {
        // Width is fixed at 162dp and height is at least 128dp. A long title wraps within this
        // width and is cut with an ellipsis after two lines.
        Column(
            modifier = Modifier
                .width(162.dp)
                .heightIn(min = 128.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(30.dp))
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = colorsResources.mainText,
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = videoTitle,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                color = colorsResources.mainText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.subheadlineRegular
            )
        }
        // Reading showTopBar.value here makes this part recompose when the state changes. Only the
        // enter animation is set, so hiding uses AnimatedVisibility's default exit.
        AnimatedVisibility(
            visible = showTopBar.value,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp),
            enter = fadeIn()
        ) {
            // with puts the button in receiver position, so its AnimatedVisibilityScope extension
            // Content can be called from this scope.
            with(AnimatedCloseButton(onBackClick)) { Content() }
        }
    }
}
