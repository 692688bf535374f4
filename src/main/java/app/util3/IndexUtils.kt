/*
 * Compose modifier helpers and list bounds checks. drawWithLayer and layoutDirectionFlip build
 * modifiers. The check functions throw for out-of-range indices and do nothing otherwise.
 */
package app.util3

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import app.graphics.GraphicsScope

/**
 * Adds a default graphics layer and hands the draw phase to scope.lambda().
 */
fun Modifier.drawWithLayer(scope: GraphicsScope) = this
        .graphicsLayer()
        .drawWithContent({ scope.lambda() })

// Mirrors content horizontally when the device locale is right-to-left
fun layoutDirectionFlip(context: Context): Modifier =
    when (TextUtils.getLayoutDirectionFromLocale(context.resources.configuration.locale)) {
        View.LAYOUT_DIRECTION_RTL -> Modifier.scale(-1f, 1f)
        else -> Modifier
    }

/**
 * Valid indices are 0 to size-1. With size 3, index 3 throws.
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Also allows index equal to size, which is the position just past the end. With size 3, index 3
 * passes.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Bounds are checked before order. (2, 4, 3) throws IndexOutOfBoundsException, (2, 1, 3) throws
 * IllegalArgumentException, and (2, 2, 3) is an empty range that passes.
 */
fun checkSubRange(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}
