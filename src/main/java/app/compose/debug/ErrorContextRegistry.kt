/*
 * Exposes one shared p4 instance built from a lambda returning null.
 */
package app.compose.debug

import androidx.compose.runtime.p4

/**
 * 错误上下文注册表
 */
object ErrorContextRegistry {
    val registry = p4<Any?> { null }
}
