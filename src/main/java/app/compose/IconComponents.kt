/*
 * Plain-named icon so Java code gets a callable method on this file's IconComponents class;
 * everything is forwarded to Material3 Icon.
 */
@file:JvmName("IconComponents")

package app.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Material3 Icon for the compiled Compose lambdas written in Java (Icon's JVM name is mangled by its
 * Color parameter): the tint comes as the packed Color value; Color.Unspecified leaves the painter's
 * own colours.
 */
@Composable
fun icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long = Color.Unspecified.value.toLong()) {
    // The Long is reinterpreted bit for bit as the Color's ULong value.
    Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}
