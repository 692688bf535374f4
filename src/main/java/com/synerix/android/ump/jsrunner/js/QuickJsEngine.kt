/*
 * Runs JavaScript in one QuickJS context that is only touched from a single-thread executor, so
 * native calls never interleave. init must run first: it builds the dispatcher, loads the native
 * library, creates the context and caches its global object. Calls that use the context switch
 * onto that dispatcher with withContext. Host values set as globals are converted recursively into
 * JS objects and arrays, and JS values passed to callbacks are converted back into maps and lists.
 * Module sources sit in a concurrent map that evaluateModule exposes to the context through a
 * module loader.
 */
package com.synerix.android.ump.jsrunner.js

import android.content.Context
import com.whl.quickjs.android.QuickJSLoader
import com.whl.quickjs.wrapper.JSArray
import com.whl.quickjs.wrapper.JSCallFunction
import com.whl.quickjs.wrapper.JSObject
import com.whl.quickjs.wrapper.QuickJSContext
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import nativeloader.NativeLibraryLoader

class QuickJsEngine(
    val appContext: WeakReference<Context>,
) : JsEngine {
    /**
     * Set by init, so any call before init fails with UninitializedPropertyAccessException instead
     * of running on some other thread.
     */
    private lateinit var dispatcher: CoroutineDispatcher

    private lateinit var jsContext: QuickJSContext
    private lateinit var globalObject: JSObject

    override suspend fun init() {
        val executor = Executors.newSingleThreadExecutor()
        dispatcher = executor.asCoroutineDispatcher()
        // Loading and context creation happen on the executor thread, the same thread every later
        // context call uses.
        withContext(dispatcher) {
            try {
                if (appContext.get() != null) {
                    // Load the native library through the app context
                    val context = appContext.get()
                    val loader = NativeLibraryLoader()
                    // The weak reference is read again here and can be cleared between the two
                    // reads, so this second check can still throw; the catch below absorbs it.
                    if (context == null) {
                        throw IllegalArgumentException("Given context is null")
                    }
                    NativeLibraryLoader.log("Beginning load of %s...", "quickjs-android-wrapper")
                    loader.loadLibrary(context, "quickjs-android-wrapper")
                } else {
                    // With no Android context available, loading is left to the wrapper library's
                    // own loader.
                    QuickJSLoader.init()
                }
            } catch (e: Exception) {
                // A failed load is only printed, not rethrown, so context creation below is still
                // attempted.
                e.printStackTrace()
            }
            jsContext = QuickJSContext.create()
            globalObject = jsContext.globalObject
        }
    }

    override suspend fun preCompile(script: String) {
        withContext(dispatcher) {
            // The compiled result is discarded; only the compile step is run.
            jsContext.compile(script)
        }
    }

    override suspend fun evaluate(pScript: String): Any {
        return withContext(dispatcher) {
            try {
                return@withContext jsContext.evaluate(pScript)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Any Throwable yields an empty string, so a failed script cannot be told apart from
            // one that evaluates to "".
            return@withContext ""
        }
    }

    /**
     * Lets callers run several steps on the JS thread as one unit, with no dispatch between them.
     */
    override suspend fun <R> executeInSameThread(block: () -> R): R {
        return withContext(dispatcher) {
            block.invoke()
        }
    }

    override suspend fun setProperty(name: String, value: String) {
        withContext(dispatcher) {
            globalObject.setProperty(name, value)
        }
    }

    override suspend fun setProperty(name: String, value: Int) {
        withContext(dispatcher) {
            globalObject.setProperty(name, value)
        }
    }

    override suspend fun setProperty(name: String, value: Long) {
        withContext(dispatcher) {
            globalObject.setProperty(name, value)
        }
    }

    override suspend fun setProperty(name: String, value: Boolean) {
        withContext(dispatcher) {
            globalObject.setProperty(name, value)
        }
    }

    override suspend fun setProperty(name: String, value: Double) {
        withContext(dispatcher) {
            globalObject.setProperty(name, value)
        }
    }

    override suspend fun setProperty(name: String, value: Map<String, Any?>) {
        withContext(dispatcher) {
            // The map becomes a fresh JS object, with nested maps and collections converted depth
            // first.
            globalObject.setProperty(name, convertToJSObject(value))
        }
    }

    override suspend fun setProperty(name: String, value: Collection<Any?>) {
        withContext(dispatcher) {
            globalObject.setProperty(name, convertToJSArray(value))
        }
    }

    override suspend fun setProperty(name: String, value: JsEngine.JsCallback) {
        withContext(dispatcher) {
            // Wrapping turns JS arguments into maps and lists before the host callback sees them.
            val jsCallFunction = JsCallbackWrapper(value)
            globalObject.setProperty(name, jsCallFunction)
        }
    }

    /** Module sources by name, read by the context's module loader. */
    private val modules = java.util.concurrent.ConcurrentHashMap<String, String>()

    override suspend fun evaluateModule(script: String): Any? {
        return withContext(dispatcher) {
            try {
                // The loader is installed again on each call and reads the map live, so modules
                // registered later are found; an unknown name resolves to null.
                jsContext.setModuleLoader(QuickJSContext.ModuleLoader { name -> modules[name] })
                // The entry script is evaluated under the module name "main".
                return@withContext jsContext.evaluateModule(script, "main")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return@withContext ""
        }
    }

    override suspend fun registerJsModule(moduleName: String, code: com.synerix.android.ump.js_runner.js.JsCode) {
        // Runs on the caller's thread, not the dispatcher; the concurrent map lets the loader read
        // it from the JS thread meanwhile.
        modules[moduleName] = code.code
    }

    override suspend fun unregisterJsModule(moduleName: String) {
        modules.remove(moduleName)
    }

    override suspend fun destroy() {
        withContext(dispatcher) {
            jsContext.destroy()
        }
    }

    class JsCallbackWrapper(private val callback: JsEngine.JsCallback) : JSCallFunction {
        override fun call(vararg args: Any?): Any? {
            // Arrays are tested before objects, so an argument that matches both becomes a list,
            // not a map.
            val length = args.size
            val params = arrayOfNulls<Any>(length)
            var index = 0
            for (arg in args) {
                var result: Any? = arg
                if (arg is JSArray) {
                    result = convertToCollection(arg)
                } else if (arg is JSObject) {
                    result = convertToMap(arg)
                }
                params[index++] = result
            }
            return callback.onCallback(*params.copyOf(length))
        }
    }

    private fun convertToJSArray(param: Collection<*>): JSArray {
        val result = jsContext.createNewJSArray()
        param.forEachIndexed { index, item ->
            when (item) {
                is String, is Int, is Long, is Boolean, is Double -> {
                    // Each item is stored at its own index, so order is preserved; for example, a
                    // null item falls to the else branch and is stored as the string "null".
                    result[item] = index
                }
                is Map<*, *> -> {
                    result[convertToJSObject(item)] = index
                }
                is Collection<*> -> {
                    result[convertToJSArray(item)] = index
                }
                is JsEngine.JsCallback -> {
                    result[JsCallbackWrapper(item)] = index
                }
                else -> {
                    result[item.toString()] = index
                }
            }
        }
        return result
    }

    private fun convertToJSObject(param: Map<*, *>): JSObject {
        val result = jsContext.createNewJSObject()
        param.entries.forEach {
            // Keys are stringified, so a null or numeric key such as 7 becomes the property name
            // "null" or "7".
            val key = it.key.toString()
            val value = it.value
            when (value) {
                is String, is Int, is Long, is Boolean, is Double -> {
                    // Primitives go through the context setter; every other value type is set on
                    // the object directly.
                    jsContext.setProperty(result, key, value)
                }
                is Map<*, *> -> {
                    result.setProperty(key, convertToJSObject(value))
                }
                is Collection<*> -> {
                    result.setProperty(key, convertToJSArray(value))
                }
                is JsEngine.JsCallback -> {
                    result.setProperty(key, JsCallbackWrapper(value))
                }
                else -> {
                    // Unrecognized values, including null, are stored as their toString text.
                    result.setProperty(key, value.toString())
                }
            }
        }
        return result
    }

    companion object {
        /**
         * Walks the object's own property names and converts nested arrays and objects
         * recursively; properties that read back as null are left out, so the key is absent rather
         * than mapped to null.
         */
        private fun convertToMap(param: JSObject): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            val names = param.names
            val length = names.length()
            for (i in 0 until length) {
                val key = names.get(i).toString()
                val value: Any? = param.getProperty(key)
                when (value) {
                    is JSArray -> result[key] = convertToCollection(value)
                    is JSObject -> result[key] = convertToMap(value)
                    else -> {
                        if (value != null) {
                            result[key] = value
                        }
                    }
                }
            }
            return result
        }

        /**
         * Converts nested arrays and objects recursively, so an array of objects becomes a list of
         * maps.
         */
        private fun convertToCollection(param: JSArray): Collection<Any?> {
            val result = mutableListOf<Any?>()
            val length = param.length()
            for (i in 0 until length) {
                val value = param[i]
                // Null elements are skipped, so the rest are appended in order
                when (value) {
                    is JSArray -> {
                        result.add(convertToCollection(value))
                    }
                    is JSObject -> {
                        result.add(convertToMap(value))
                    }
                    else -> {
                        if (value != null) {
                            // Because skipped nulls take no slot, later elements shift down: for
                            // [1, null, 2], the 2 ends up at index 1.
                            result.add(value)
                        }
                    }
                }
            }
            return result
        }
    }
}
