/*
 * Wraps the Material 3 slider so it keeps its own copy of the value while forwarding every change.
 * It draws the track at a chosen height with chosen active and inactive colors, and lets the
 * caller draw the thumb from the SliderState.
 */
package app.task.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Slider as MaterialSlider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * No valueRange is passed, so values stay in Material's default 0 to 1 range. Only the active and
 * inactive track colors are set; other colors keep their SliderDefaults values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Slider(
    modifier: Modifier,
    value: Float,
    thumbSize: Dp = 16.dp,
    trackHeight: Dp = 2.dp,
    activeTrackColor: Color,
    inactiveTrackColor: Color,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    content: @Composable (SliderState) -> Unit,
) {
    // Reset whenever the caller passes a new value
    val sliderValue = remember(value) { mutableFloatStateOf(value) }
    // The slider reads the local state, not value, so the thumb follows a drag before the caller
    // passes anything back. Example: with value 0.3, dragging to 0.7 shows 0.7. If the caller then
    // passes 0.5, the state is recreated at 0.5, but passing 0.3 again keeps 0.7 because the key
    // did not change.
    MaterialSlider(
        value = sliderValue.floatValue,
        onValueChange = remember(sliderValue, onValueChange) {
            { newValue: Float ->
                sliderValue.floatValue = newValue
                // The local state is set before the callback runs, so the shown position already
                // matches the value the caller receives.
                onValueChange(newValue)
            }
        },
        modifier = modifier,
        onValueChangeFinished = onValueChangeFinished,
        interactionSource = interactionSource,
        thumb = content,
        track = { sliderState ->
            SliderDefaults.Track(
                sliderState = sliderState,
                modifier = Modifier.height(trackHeight),
                colors = SliderDefaults.colors(
                    activeTrackColor = activeTrackColor,
                    inactiveTrackColor = inactiveTrackColor,
                ),
            )
        },
    )
}
