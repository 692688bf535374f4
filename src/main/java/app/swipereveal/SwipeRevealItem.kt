/*
 * A list row whose body slides left to uncover an action area laid out beneath it, moved both by
 * the enabled flag and by horizontal drags. One Animatable holds the body's x offset, kept between
 * minus the action area's measured width and zero. Changes to enabled animate that offset, drag
 * deltas snap it, and releasing a drag settles it at one end. A drag or tap that settles the row
 * opposite to enabled reports the new state through onShowExtraChange so the caller can update the
 * flag.
 */
package app.swipereveal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import rf.ThemeDefaults.LocalColorScheme as LocalAppColors
import kotlin.math.roundToInt

/**
 * 可向左滑动以显示附加区域的条目布局。
 *
 * @param modifier 外层布局修饰符。
 * @param enabled 是否展开附加区域：`true` 表示展开，`false` 表示收回。
 * @param onShowExtraChange 当附加区域通过拖拽或点击展开/收起时回调。
 * @param startState 附加区域的内容，位于条目主体下方并靠右对齐，在 [RowScope] 作用域内提供。
 * @param endState 条目主体的内容，随拖拽横向偏移，点击时收回附加区域。
 */
@Suppress("detekt:LongMethod")
@Composable
fun SwipeRevealItem(
    modifier: Modifier,
    enabled: Boolean,
    onShowExtraChange: (isShow: Boolean) -> Unit,
    startState: @Composable RowScope.() -> Unit,
    endState: @Composable () -> Unit,
) {
    // The drag, drag-stop and click callbacks are not suspending, so they launch Animatable calls
    // in this scope.
    val scope = rememberCoroutineScope()

    // 用于缓存最大的横向偏移量
    val maxOffset = remember { mutableFloatStateOf(1F) }
    // 动画值
    val animatable = remember { Animatable(0F) }
    // 展开状态变化时平滑滚动
    LaunchedEffect(enabled) {
        // Keyed on enabled, so it reruns only when the flag flips. The target is read when the
        // effect runs, and before the first measure maxOffset is still 1F.
        animatable.animateTo(
            targetValue = if (enabled) -maxOffset.floatValue else 0F,
            animationSpec = tween(durationMillis = 100),
        )
    }
    // 拖拽状态：偏移量限定在 [-maxOffset, 0] 范围内
    val draggableState = rememberDraggableState { delta ->
        scope.launch {
            // A negative delta moves left. With width 200, value -150 and delta -80, the sum -230
            // is clamped to -200.
            animatable.snapTo(
                (animatable.value + delta).coerceIn(-maxOffset.floatValue, 0F),
            )
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                onDragStopped = {
                    // 松手后根据是否超过一半决定展开或回弹
                    scope.launch {
                        // The release threshold is half the width. With width 200, a release at
                        // -120 is below -100, so the row opens to -200.
                        if (animatable.value < -maxOffset.floatValue / 2) {
                            animatable.animateTo(-maxOffset.floatValue, tween(durationMillis = 300))
                            // The callback fires only after the animation ends, and only when the
                            // settled state differs from enabled.
                            if (!enabled) {
                                onShowExtraChange(true)
                            }
                        } else {
                            animatable.animateTo(0F, tween(durationMillis = 300))
                            if (enabled) {
                                onShowExtraChange(false)
                            }
                        }
                    }
                },
            ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .onSizeChanged { maxOffset.floatValue = it.width.toFloat() }
                .align(Alignment.BottomEnd),
            content = startState,
        )
        // The body is declared after the Row in the Box, so it draws above the action area.
        val colors = LocalAppColors.current
        // 条目主体随动画值偏移，点击时收回附加区域
        Box(
            modifier = Modifier
                .offset { IntOffset(animatable.value.roundToInt(), 0) }
                .fillMaxWidth()
                .background(colors.background, RectangleShape)
                .clickable {
                    scope.launch {
                        animatable.animateTo(0F, tween(durationMillis = 300))
                    }
                    // This is reported even when the row was already closed.
                    onShowExtraChange(false)
                },
        ) {
            endState()
        }
    }
}
