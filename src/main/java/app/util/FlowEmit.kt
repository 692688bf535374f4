/*
 * Provides a fire-and-forget emit for shared flows that falls back to a coroutine when the buffer
 * is full.
 */
package app.util

import app.init2.AppScopeHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Emits value without suspending the caller: at once when the buffer has room, else from the app
 * scope, so the value is never dropped.
 */
fun <T> MutableSharedFlow<T>.mustEmit(value: T) {
    if (!tryEmit(value)) {
        // The launched emit suspends until there is room, so a value sent this way can arrive
        // after values sent later by tryEmit.
        AppScopeHolder.scope.launch { emit(value) }
    }
}

/**
 * The Java name avoids a clash with the extension, which compiles to the same static signature.
 */
@JvmName("mustEmitTo")
fun <T> mustEmit(flow: MutableSharedFlow<T>, value: T) = flow.mustEmit(value)
