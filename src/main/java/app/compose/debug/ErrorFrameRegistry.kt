/*
 * Holds a single shared p4 instance whose lambda yields null.
 */
package app.compose.debug

import androidx.compose.runtime.p4

/**
 * 错误帧注册表
 */
object ErrorFrameRegistry {
    val registry = p4<Any?> { null }
}
