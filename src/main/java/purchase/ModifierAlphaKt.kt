/*
 * Returns the receiver unchanged at full alpha; otherwise it adds a clipping graphics layer.
 */
package purchase

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.withAlpha(alpha: Float): Modifier =
    if (alpha == 1f) {
        this
    } else {
        // 最后一个参数为默认参数掩码
        graphicsLayer(alpha = alpha, clip = true)
    }
