package com.synerix.android.ump.jsrunner.js

/**
 * JS 引擎接口
 */
interface JsEngine {
    /**
     * The result's type depends on the script, and it may be null.
     */
    suspend fun evaluate(script: String): Any?
    suspend fun destroy()

    interface JsCallback {
        // Variadic, so one callback accepts any argument count.
        fun onCallback(vararg args: Any?): Any?
    }
}
