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

    /** Starts the engine; the other calls need it done. */
    suspend fun init()

    /** Compiles a script ahead of its first run. */
    suspend fun preCompile(script: String)

    /** Runs an ES module script ("import ... from 'name'"), its imports read from the registered modules. */
    suspend fun evaluateModule(script: String): Any?

    /** Makes code importable under moduleName. */
    suspend fun registerJsModule(moduleName: String, code: com.synerix.android.ump.js_runner.js.JsCode)

    suspend fun unregisterJsModule(moduleName: String)

    /** Runs block on the engine's own thread. */
    suspend fun <R> executeInSameThread(block: () -> R): R

    /** Sets a global of the scripts. */
    suspend fun setProperty(name: String, value: String)
    suspend fun setProperty(name: String, value: Int)
    suspend fun setProperty(name: String, value: Long)
    suspend fun setProperty(name: String, value: Boolean)
    suspend fun setProperty(name: String, value: Double)
    suspend fun setProperty(name: String, value: Map<String, Any?>)
    suspend fun setProperty(name: String, value: Collection<Any?>)
    suspend fun setProperty(name: String, value: JsCallback)

    interface JsCallback {
        // Variadic, so one callback accepts any argument count.
        fun onCallback(vararg args: Any?): Any?
    }
}
