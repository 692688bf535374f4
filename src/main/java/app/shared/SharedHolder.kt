package app.shared

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Starts as null; as a StateFlow it keeps only the latest value and skips an update equal to the
 * current one.
 */
object SharedHolder {
    // 通用泛型共享值，用 Any 接收（Kotlin 中为 Any?）
    val sharedValue = MutableStateFlow<Any?>(null)
}
