/*
 * Hosts one shared JavaScript engine and gives scripts running in it a set of native callbacks:
 * logging, Base64, JWT signing, XML-to-JSON, HTTP fetch, symmetric encryption, platform info,
 * reflective method calls, a login broadcast and event logging. init builds the engine lazily
 * under a mutex and binds every callback as a global property before it publishes the engine. Each
 * public suspend function calls init first, then registers modules, sets globals or evaluates
 * code. evaluate returns the run's elapsed time together with networkCostTime, which the fetch
 * callbacks set during the run and which evaluate reads and then clears. destroy drops the engine,
 * so the next call builds a new one.
 */
package com.synerix.android.ump.js_runner

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Base64
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.synerix.android.ump.js_runner.js.JsCode
import com.synerix.android.ump.jsrunner.js.JsEngine
import com.synerix.android.ump.jsrunner.js.QuickJsEngine
import app.webview2.JsEvalResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLogger
import net.lorralin.HttpClientProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import xml.XmlJsonConverter
import java.lang.ref.WeakReference
import java.lang.reflect.Modifier
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object JsExecutor {
    const val JS_EXECUTOR_API = 2
    /**
     * Names of script globals that init sets to empty strings, so scripts can read them before
     * setJsEnv assigns real values.
     */
    const val KEY_ENV_JS_INPUT = "atlasJsInput"
    const val KEY_ENV_JS_MODULE_RESULT = "atlasJsModuleResult"
    /**
     * Global holding the login cookie; init sets it to an empty string and updateLoginCookie
     * replaces it.
     */
    private const val LOGIN_COOKIE = "loginCookie"

    /**
     * Intent action that RequestLoginCallback sends through LocalBroadcastManager, so only
     * receivers registered in this process with that manager get it.
     */
    const val BROADCAST_ACTION_REQUIRE_LOGIN = "com.synerix.android.ump.action.REQUEST_LOGIN"

    /**
     * Volatile so the unlocked null checks in init and destroy see an engine published by another
     * thread; writes happen only while the mutex is held.
     */
    @Volatile
    private var engine: JsEngine? = null

    /**
     * Serialises engine creation in init and teardown in destroy.
     */
    private val mutex = Mutex()
    /**
     * Milliseconds spent in HTTP calls. Each fetch resets it to zero before adding its own time,
     * so evaluate reports the duration of the most recent request in the run.
     */
    private var networkCostTime = 0L

    /**
     * Writes all script arguments at debug level and returns null to the script; logs nothing when
     * there are no arguments.
     */
    private class LogDCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isNotEmpty()) {
                getSpLogger().debug { "LogDCallback::invoke(), args = ${args.toList()}" }
            }
            return null
        }
    }

    /**
     * Same as LogDCallback but at error level.
     */
    private class LogECallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isNotEmpty()) {
                getSpLogger().error { "LogECallback::invoke(), args = ${args.toList()}" }
            }
            return null
        }
    }

    /**
     * Decodes the string form of the first argument. An optional second argument gives the Base64
     * flags, either as an Int or as numeric text such as "2". The bytes are read as UTF-8 text,
     * and any failure, such as bad input or non-numeric flag text, returns null.
     */
    private class Base64DecodeCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isEmpty()) return null
            return runCatching {
                val bytes = if (args.size == 1) {
                    Base64.decode("${args[0]}", Base64.DEFAULT)
                } else {
                    // A flag of any type other than String or Int falls back to Base64.DEFAULT.
                    val flag = when (val f = args[1]) {
                        is String -> f.toInt()
                        is Int -> f
                        else -> Base64.DEFAULT
                    }
                    Base64.decode("${args[0]}", flag)
                }
                String(bytes, Charsets.UTF_8)
            }.getOrNull()
        }
    }

    /**
     * Encodes the UTF-8 bytes of the first argument's string form. Flags are chosen as in the
     * decoder. With DEFAULT the output carries line breaks, including a trailing newline.
     */
    private class Base64EncodeCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isEmpty()) return null
            return runCatching {
                if (args.size == 1) {
                    Base64.encodeToString("${args[0]}".toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                } else {
                    val flag = when (val f = args[1]) {
                        is String -> f.toInt()
                        is Int -> f
                        else -> Base64.DEFAULT
                    }
                    Base64.encodeToString("${args[0]}".toByteArray(Charsets.UTF_8), flag)
                }
            }.getOrNull()
        }
    }

    /**
     * Produces unpadded base64url text for JWT parts. NO_WRAP keeps newlines out, the regex strips
     * trailing '=', and '+' and '/' become '-' and '_'. For example, "ab" encodes to "YWI=", which
     * becomes "YWI".
     */
    private fun urlBase64Encode(src: ByteArray): String {
        return Base64.encodeToString(src, Base64.NO_WRAP)
            .replace("=+$".toRegex(), "")
            .replace('+', '-')
            .replace('/', '_')
    }

    /**
     * Builds a compact HMAC-signed token in the form header.payload.signature. The UTF-8 bytes of
     * header and payload are each base64url-encoded, then the MAC is computed over the joined text
     * and appended in the same encoding.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun generateJwt(
        header: String, payload: String,
        algorithm: String, secret: String
    ): String {
        val headerPart = urlBase64Encode(header.toByteArray(Charsets.UTF_8))
        val payloadPart = urlBase64Encode(payload.toByteArray(Charsets.UTF_8))
        val unsignedToken = "$headerPart.${payloadPart}"
        // Only "HS384" and "HS512" are mapped explicitly; any other value, such as "HS256" or an
        // unknown string, selects HmacSHA256.
        val mac = when (algorithm) {
            "HS384" -> "HmacSHA384"
            "HS512" -> "HmacSHA512"
            else -> "HmacSHA256"
        }
        // The secret's UTF-8 bytes are used as the key as they stand, with no decoding.
        val signKey = SecretKeySpec(secret.toByteArray(Charsets.UTF_8), algorithm)
        val jwtMac = Mac.getInstance(mac)
        jwtMac.init(signKey)
        val signature = jwtMac.doFinal(unsignedToken.toByteArray(Charsets.UTF_8))
        val signaturePart = urlBase64Encode(signature)
        return "$unsignedToken.${signaturePart}"
    }

    /**
     * Expects header, payload, algorithm and secret, in that order, and uses the string form of
     * each. With fewer than four arguments it logs and returns null; any exception while signing
     * also returns null.
     */
    private class JwtGeneratorCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.size < 4) {
                getSpLogger().error { "JwtGeneratorCallback::invoke(), invalid args = ${args.toList()}" }
                return null
            }
            return runCatching {
                generateJwt("${args[0]}", "${args[1]}", "${args[2]}", "${args[3]}")
            }.getOrNull()
        }
    }

    /**
     * Converts the string form of the first argument; it logs and returns null when there are no
     * arguments, and returns null when conversion throws.
     */
    private class XmlToJsonCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isEmpty()) {
                getSpLogger().error { "XmlToJsonCallback::invoke(), invalid args = ${args.toList()}" }
                return null
            }
            return runCatching {
                convertXmlToJson("${args[0]}")
            }.getOrNull()
        }
    }

    /**
     * Trims surrounding whitespace before parsing, then returns the parsed root's string form.
     */
    fun convertXmlToJson(xml: String): String {
        val root = XmlJsonConverter.XmlParser(xml.trim()).parse()
        return root.toString()
    }

    /**
     * Expects a URL and an options map that may hold headers and a body. A non-blank body makes
     * the request a POST; otherwise OkHttp's default GET is used. The script gets the response
     * body text whatever the status code.
     */
    private class FetchCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.size < 2) {
                getSpLogger().error { "FetchCallback::invoke(), invalid args = ${args.toList()}" }
                return null
            }
            // On failure the error is logged and Unit is handed back to js.
            return runCatching {
                networkCostTime = 0L
                val request = Request.Builder().apply {
                    url("${args[0]}")
                    // If the second argument is not a map, the request goes out with no headers
                    // and no body.
                    val params = args[1] as? Map<String, Any?>
                    if (params != null) {
                        val headers = params["headers"] as? Map<*, *>
                        if (headers != null) {
                            for ((k, v) in headers) {
                                // header() replaces any earlier value for the same name, so a
                                // duplicate key keeps only its last value.
                                header("$k", "$v")
                            }
                        }
                        // A body of a type other than String throws here, and the script receives
                        // Unit through the failure path.
                        val requestBody = params["body"] as String?
                        if (!requestBody.isNullOrBlank()) {
                            // Any body whose text contains the body_type key is parsed as a
                            // wrapper. Its body_type value gives the media type and its
                            // body_content value gives the payload. For example,
                            // {"body_type":"application/json","body_content":"{}"} posts "{}" as
                            // application/json. If either key is missing, the lookup throws and
                            // the failure path runs.
                            if (requestBody.contains(KEY_BODY_FORM)) {
                                val json = JSONObject(requestBody)
                                val type = json.getString(KEY_BODY_FORM)
                                val content = json.getString(KEY_BODY_CONTENT)
                                post(content.toRequestBody(type.toMediaType()))
                            } else {
                                // No media type is attached, so the request carries a content type
                                // only if a header sets one.
                                post(requestBody.toRequestBody())
                            }
                        }
                    }
                }.build()
                val start = System.currentTimeMillis()
                // execute() blocks, so the script thread waits for the whole exchange.
                val response = HttpClientProvider.getClient().newCall(request).execute()
                networkCostTime += (System.currentTimeMillis() - start)
                reportEvent(response, request, null)
                // runCatching is inline, so this return leaves onCallback at once; the
                // exceptionOrNull branch runs only when something threw. string() reads the whole
                // body and closes it.
                return response.body?.string()
            }.exceptionOrNull()?.let { e ->
                getSpLogger().error { "FetchCallback::invoke(), exception = $e, called from js." }
            }
        }
    }

    /**
     * Expects method, URL and an options map that may hold headers, body and followRedirects. It
     * returns a JSON envelope text with status code, final URL, headers and body.
     */
    private class Fetch2Callback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.size < 3) {
                getSpLogger().error { "Fetch2Callback::invoke(), invalid args = ${args.toList()}" }
                return null
            }
            // On failure the error is logged and Unit is handed back to js.
            return runCatching {
                // Upper-casing lets scripts pass "post" or "Get".
                val method = "${args[0]}".uppercase()
                val url = "${args[1]}"
                val params = args[2] as? Map<String, Any?>
                val headers: Map<*, *>? = params?.get("headers") as? Map<*, *>
                val body = params?.get("body") as? String
                // Redirects are followed unless the option is exactly the Boolean false.
                val followRedirects = params?.get("followRedirects") as? Boolean ?: true
                networkCostTime = 0L
                val request = Request.Builder().apply {
                    url(url)
                    headers?.forEach { (k, v) ->
                        header("$k", "$v")
                    }
                    // GET and HEAD never carry a body. Every other method gets one, an empty body
                    // when none was given, because OkHttp rejects methods such as POST when they
                    // have no body.
                    when (method) {
                        "GET" -> get()
                        "HEAD" -> head()
                        else -> if (!body.isNullOrEmpty() && body.contains(KEY_BODY_FORM)) {
                            val json = JSONObject(body)
                            val type = json.getString(KEY_BODY_FORM)
                            val content = json.getString(KEY_BODY_CONTENT)
                            this.method(method, content.toRequestBody(type.toMediaType()))
                        } else {
                            this.method(method, (body ?: "").toRequestBody())
                        }
                    }
                }.build()
                val start = System.currentTimeMillis()
                // A derived client is built only when the redirect setting differs from the shared
                // one; newBuilder keeps the shared connection pool and dispatcher.
                val client = HttpClientProvider.getClient().let {
                    if (it.followRedirects != followRedirects) {
                        it.newBuilder().followRedirects(followRedirects).build()
                    } else {
                        it
                    }
                }
                AppLogger.analytics.debug { "Fetch2Callback::invoke(), url = ${request.url}" }
                val response = client.newCall(request).execute()
                networkCostTime += (System.currentTimeMillis() - start)
                // url is the address of the last network request, which after redirects differs
                // from the one asked for, and it is empty when there was no network response.
                // headers holds a nested JSON text that maps each header name to a list of values,
                // not an object.
                val jsonResult = JSONObject().apply {
                    put("statusCode", response.code)
                    put("url", response.networkResponse?.request?.url ?: "")
                    put("headers", JSONObject(response.headers.toMultimap()).toString())
                    put("body", response.body?.string())
                }
                reportEvent(response, request, jsonResult)
                // Leaves onCallback directly, as in FetchCallback.
                return jsonResult.toString()
            }.exceptionOrNull()?.let { e ->
                getSpLogger().error {
                    "Fetch2Callback::invoke(), exception = $e, from js."
                }
            }
        }
    }

    /**
     * Only for non-2xx responses, collects the URL, the request body's string form and, when an
     * envelope exists, its body, each cut to 99 characters. Any exception is swallowed, so
     * reporting never affects the fetch result.
     */
    private fun reportEvent(response: Response, request: Request, resJson: JSONObject?) {
        runCatching {
            if (!response.isSuccessful) {
                val bundle = Bundle()
                bundle.putString("url", request.url.toString().takeValidEventValue())
                request.body?.toString()?.let {
                    bundle.putString("request_body", it.takeValidEventValue())
                }
                if (resJson != null) {
                    // FetchCallback passes null here, so only Fetch2Callback contributes a result
                    // value.
                    resJson.optString("body")?.let {
                        bundle.putString("result", it.takeValidEventValue())
                    }
                }
            }
        }
    }

    /**
     * Strings up to 99 characters are kept as they are; a 100-character or longer string is cut to
     * its first 99.
     */
    private fun String.takeValidEventValue(): String {
        return if (length < 100) this else take(99)
    }

    /**
     * Expects plain text, key algorithm, cipher transformation, a Base64 IV and a raw key string.
     * Returns the ciphertext as Base64 text, or null on any bad argument or cipher error. An
     * example is "AES" with "AES/CBC/PKCS5Padding", a 16-byte IV and a 16-, 24- or 32-byte key.
     */
    private class EncryptCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.size < 5) {
                return null
            }
            return runCatching {
                // A missing or non-String argument throws through error(), and runCatching turns
                // that into null.
                val text = args.getOrNull(0) as? String ?: error("Invalid raw text")
                val algorithm = args.getOrNull(1) as? String ?: error("Invalid cipherAlgorithm")
                val transformation = args.getOrNull(2) as? String ?: error("Invalid cipherTransformation")
                val iv = args.getOrNull(3) as? String ?: error("Invalid iv text")
                val key = args.getOrNull(4) as? String ?: error("Invalid key")
                // init always passes an IV, so a transformation that takes no IV makes init throw,
                // which also yields null.
                val cipher = Cipher.getInstance(transformation)
                val ivSpec = IvParameterSpec(Base64.decode(iv, Base64.DEFAULT))
                // The key is the UTF-8 bytes of the key string, not decoded Base64.
                val encKey = SecretKeySpec(key.toByteArray(), algorithm)
                cipher.init(Cipher.ENCRYPT_MODE, encKey, ivSpec)
                val dataBytes = cipher.doFinal(text.toByteArray())
                Base64.encodeToString(dataBytes, Base64.DEFAULT)
            }.getOrNull()
        }
    }

    /**
     * Reverses EncryptCallback: the ciphertext is Base64-decoded, decrypted with the same argument
     * order and returned as UTF-8 text, or null on failure.
     */
    private class DecryptCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.size < 5) {
                return null
            }
            return runCatching {
                val encryptedText = args.getOrNull(0) as? String ?: error("Invalid encryptedText")
                val algorithm = args.getOrNull(1) as? String ?: error("Invalid cipherAlgorithm")
                val transformation = args.getOrNull(2) as? String ?: error("Invalid cipherTransformation")
                val iv = args.getOrNull(3) as? String ?: error("Invalid iv text")
                val key = args.getOrNull(4) as? String ?: error("Invalid key")
                val cipher = Cipher.getInstance(transformation)
                val ivSpec = IvParameterSpec(Base64.decode(iv, Base64.DEFAULT))
                val encKey = SecretKeySpec(key.toByteArray(), algorithm)
                cipher.init(Cipher.DECRYPT_MODE, encKey, ivSpec)
                val byte = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT))
                String(byte, Charsets.UTF_8)
            }.getOrNull()
        }
    }

    /**
     * Returns a JSON text describing the device build, OS version and SDK level, plus the default
     * locale language and time zone as they are at call time; time is the build timestamp in
     * milliseconds.
     */
    private class GetPlatformInfoCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            return runCatching {
                JSONObject(
                    mapOf(
                        "platform" to "Android",
                        "os" to "Android",
                        "osVersion" to Build.VERSION.RELEASE,
                        "model" to Build.MODEL,
                        "manufacturer" to Build.MANUFACTURER,
                        "brand" to Build.BRAND,
                        "product" to Build.PRODUCT,
                        "device" to Build.DEVICE,
                        "display" to Build.DISPLAY,
                        "hardware" to Build.HARDWARE,
                        "id" to Build.ID,
                        "user" to Build.USER,
                        "host" to Build.HOST,
                        "tags" to Build.TAGS,
                        "type" to Build.TYPE,
                        "time" to Build.TIME,
                        "fingerprint" to Build.FINGERPRINT,
                        "sdk" to Build.VERSION.SDK_INT,
                        "lang" to Locale.getDefault().language,
                        "timezone" to TimeZone.getDefault().id
                    )
                ).toString()
            }.getOrNull()
        }
    }

    /**
     * Arguments are package, class, factory method name, factory arguments, method name and method
     * arguments. A static method is called with no instance. Otherwise an empty factory name means
     * a public constructor and any other name means a static method that returns the instance. The
     * result's string form is returned.
     */
    private class CallMethodCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            return try {
                val packageName = args.getOrNull(0) as? String ?: error("Invalid packageName")
                val className = args.getOrNull(1) as? String ?: error("Invalid className")
                val constructMethodName = args.getOrNull(2) as? String ?: error("Invalid constructMethodName")
                // Absent or non-list argument lists count as empty, so a no-argument call needs
                // only the names.
                val constructArgs = args.getOrNull(3) as? List<*> ?: emptyList<Any>()
                val methodName = args.getOrNull(4) as? String ?: error("Invalid methodName")
                val methodArgs = args.getOrNull(5) as? List<*> ?: emptyList<Any>()
                val clazz = Class.forName("${packageName}.${className}")
                // Lookup matches only public methods whose declared parameter types equal the
                // arguments' runtime classes exactly, for example String and java.lang.Integer.
                val methodParameterType = methodArgs.map { it?.javaClass }.toTypedArray()
                val method = clazz.getMethod(methodName, *methodParameterType)
                method.isAccessible = true
                val isStatic = Modifier.isStatic(method.modifiers)
                getSpLogger().debug {
                    "CallMethodCallback::invoke(), packageName=$packageName, className=$className, " +
                            "$packageName.$className, constructMethodName = ${constructMethodName.isEmpty()}, " +
                            "methodName = $methodName, methodParameterType = ${methodParameterType.toList()}, " +
                            "method = $method, isStatic = $isStatic"
                }
                val funcInstance = if (isStatic) {
                    null
                } else {
                    val parameterType = constructArgs.map { it?.javaClass }.toTypedArray()
                    if (constructMethodName.isEmpty()) {
                        clazz.getConstructor(*parameterType).newInstance(*constructArgs.toTypedArray<Any?>())
                    } else {
                        clazz.getMethod(constructMethodName, *parameterType)
                            .invoke(null, *constructArgs.toTypedArray<Any?>())
                    }
                }
                // A null or void result becomes an empty string; any Throwable on the way prints
                // its stack trace and returns null.
                method.invoke(funcInstance, *methodArgs.toTypedArray<Any?>())?.toString() ?: ""
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Uses the context the engine holds weakly. If the engine is of another type or the context
     * has been collected, no broadcast is sent. The script always gets null.
     */
    private class RequestLoginCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            (engine as? QuickJsEngine)
                ?.appContext
                ?.get()
                ?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(Intent(BROADCAST_ACTION_REQUIRE_LOGIN)) }
            return null
        }
    }

    /**
     * Returns true when the first argument is a String and the second, defaulting to "{}", parses
     * and converts to a Bundle; otherwise, including when there are no arguments, it returns
     * false.
     */
    private class LogEventCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            return runCatching {
                if (args.isNotEmpty()) {
                    // The event name is required and the event data has to parse into a bundle.
                    (args.getOrNull(0) as? String) ?: error("Invalid event name")
                    val eventData = (args.getOrNull(1) as? String) ?: "{}"
                    JSONObject(eventData).toBundle()
                    true
                } else {
                    false
                }
            }.getOrDefault(false)
        }
    }

    /**
     * Copies top-level JSON values into a Bundle by their runtime type. An empty object returns
     * the shared Bundle.EMPTY. Nested objects, arrays and JSON null fall to the last branch and
     * are stored as their text form, such as "null".
     */
    @Throws(JSONException::class)
    private fun JSONObject.toBundle(): Bundle {
        if (length() == 0) return Bundle.EMPTY
        return Bundle().apply {
            keys().forEach { key ->
                val value = get(key)
                when (value) {
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Double -> putDouble(key, value)
                    is Boolean -> putBoolean(key, value)
                    is List<*> -> {
                        // The first type shared by every element wins, and an empty list counts as
                        // all Strings. For example, [1, 2] becomes an integer list, while ["a", 1]
                        // becomes ["a", "1"].
                        when {
                            value.all { it is String } -> putStringArrayList(key, ArrayList(value.filterIsInstance<String>()))
                            value.all { it is Int } -> putIntegerArrayList(key, ArrayList(value.filterIsInstance<Int>()))
                            value.all { it is Long } -> putLongArray(key, value.filterIsInstance<Long>().toLongArray())
                            value.all { it is Float } -> putFloatArray(key, value.filterIsInstance<Float>().toFloatArray())
                            value.all { it is Boolean } -> putBooleanArray(key, value.filterIsInstance<Boolean>().toBooleanArray())
                            else -> putStringArrayList(key, ArrayList(value.map { "$it" }))
                        }
                    }

                    else -> putString(key, "$value")
                }
            }
        }
    }

    /**
     * One instance of each callback is shared by every engine that init builds.
     */
    private val logDCallback = LogDCallback()
    private val logECallback = LogECallback()
    private val base64DecodeCallback = Base64DecodeCallback()
    private val base64EncodeCallback = Base64EncodeCallback()
    private val jwtGeneratorCallback = JwtGeneratorCallback()
    private val xmlToJsonCallback = XmlToJsonCallback()
    private val fetchCallback = FetchCallback()
    private val fetch2Callback = Fetch2Callback()
    private val encryptCallback = EncryptCallback()
    private val decryptCallback = DecryptCallback()
    private val getPlatformInfoCallback = GetPlatformInfoCallback()
    private val callMethodCallback = CallMethodCallback()
    private val requestLoginCallback = RequestLoginCallback()
    private val logEventCallback = LogEventCallback()

    /**
     * Double-checked creation: the unlocked check skips the mutex once an engine exists, and the
     * locked check stops two coroutines from both building one. All globals are set before the
     * engine is published, so no caller sees it half set up.
     */
    private suspend fun init(context: Context) {
        if (engine != null) return
        mutex.withLock {
            if (engine == null) {
                val start = System.currentTimeMillis()
                val quickJsEngine = QuickJsEngine(WeakReference(context))
                quickJsEngine.init()
                quickJsEngine.setProperty("inAndroid", true)
                quickJsEngine.setProperty(LOGIN_COOKIE, "")
                quickJsEngine.setProperty(KEY_ENV_JS_INPUT, "")
                quickJsEngine.setProperty(KEY_ENV_JS_MODULE_RESULT, "")
                quickJsEngine.setProperty("fetch", fetchCallback)
                quickJsEngine.setProperty("fetch2", fetch2Callback)
                quickJsEngine.setProperty("logD", logDCallback)
                quickJsEngine.setProperty("logE", logECallback)
                quickJsEngine.setProperty("base64Decode", base64DecodeCallback)
                quickJsEngine.setProperty("base64Encode", base64EncodeCallback)
                quickJsEngine.setProperty("generateJwt", jwtGeneratorCallback)
                quickJsEngine.setProperty("xmlToJson", xmlToJsonCallback)
                quickJsEngine.setProperty("encrypt", encryptCallback)
                quickJsEngine.setProperty("decrypt", decryptCallback)
                quickJsEngine.setProperty("getPlatformInfo", getPlatformInfoCallback)
                quickJsEngine.setProperty("callMethod", callMethodCallback)
                quickJsEngine.setProperty("requestLogin", requestLoginCallback)
                quickJsEngine.setProperty("logEvent", logEventCallback)
                // Published last, after every property is in place.
                engine = quickJsEngine
                val cost = System.currentTimeMillis() - start
                getSpLogger().debug { "InitJsEngine::invoke(), initialize cost ${cost}ms" }
            }
        }
    }

    /**
     * Does nothing when no engine exists; unlike the others it never creates one.
     */
    suspend fun unregisterModule(moduleName: String) {
        val e = engine ?: return
        e.unregisterJsModule(moduleName)
    }

    /**
     * Builds the engine first if needed, so a module can be registered before any evaluation.
     */
    suspend fun registerModule(
        context: Context,
        moduleName: String,
        moduleCode: JsCode
    ) {
        getSpLogger().debug { "RegisterJsModule::invoke(), try register $moduleName" }
        init(context)
        // The re-read returns quietly if destroy cleared the engine after init finished.
        val e = engine ?: return
        e.registerJsModule(moduleName, moduleCode)
    }

    /**
     * Replaces the login cookie global, building the engine first if needed.
     */
    suspend fun updateLoginCookie(
        context: Context,
        cookie: String
    ) {
        init(context)
        val e = engine ?: return
        e.setProperty(LOGIN_COOKIE, cookie)
    }

    /**
     * Sets any global by name to a string value, building the engine first if needed.
     */
    suspend fun setJsEnv(context: Context, name: String, value: String) {
        init(context)
        val e = engine ?: return
        e.setProperty(name, value)
    }

    /**
     * Code starting with "import " is run as a module and anything else as a script; leading
     * whitespace sends module code down the script path. The result is null if there is no engine.
     * The measured cost includes engine setup.
     */
    suspend fun evaluate(context: Context, js: String): JsEvalResult {
        val start = SystemClock.elapsedRealtime()
        init(context)
        val jsResult = if (js.startsWith("import ")) {
            engine?.evaluateModule(js)
        } else {
            engine?.evaluate(js)
        }
        val evalCost = SystemClock.elapsedRealtime() - start
        // Read and clear together, so the next evaluation starts from zero.
        val netCost = networkCostTime
        networkCostTime = 0L
        return JsEvalResult(jsResult, evalCost, netCost)
    }

    /**
     * The unlocked check returns early when there is no engine; under the lock the engine is
     * destroyed and cleared, and the next public call builds a fresh one.
     */
    suspend fun destroy() {
        if (engine == null) return
        mutex.withLock {
            engine?.destroy()
            engine = null
        }
    }

    /**
     * Sets the tag on the shared analytics logger on every call and returns that same logger.
     */
    private fun getSpLogger(): AppLogger.EventBusImpl {
        val logger = AppLogger.analytics
        logger.tag("JsExecutor:::")
        return logger
    }

    /**
     * Wrapper keys read by both fetch callbacks: body_type holds the media type and body_content
     * holds the payload.
     */
    const val KEY_BODY_CONTENT = "body_content"
    const val KEY_BODY_FORM = "body_type"
}
