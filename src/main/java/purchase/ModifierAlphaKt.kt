package purchase

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.a_2

fun Modifier.withAlpha(alpha: Float): Modifier =
    if (alpha == 1f) {
        this
    } else {
        // 最后一个参数为默认参数掩码
        a_2.b(this, 0f, 0f, alpha, 0f, 0f, null, true, 126971)
    }
