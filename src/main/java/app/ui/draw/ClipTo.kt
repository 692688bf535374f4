package app.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** [modifier] clipped to [shape]. */
fun clipTo(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
