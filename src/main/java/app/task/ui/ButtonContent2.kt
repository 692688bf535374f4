package app.task.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Slider track with the given active and inactive track colors and no thumb gap
@OptIn(ExperimentalMaterial3Api::class)
fun ButtonContent2(
    contentColor: Color,
    borderColor: Color,
    width: Dp
): @Composable (SliderState) -> Unit = { sliderState ->
    SliderDefaults.Track(
        sliderState = sliderState,
        modifier = Modifier.width(width).clip(CircleShape),
        colors = SliderDefaults.colors(
            activeTrackColor = contentColor,
            inactiveTrackColor = borderColor
        ),
        drawStopIndicator = null,
        thumbTrackGapSize = 0.dp,
        trackInsideCornerSize = 0.dp
    )
}
