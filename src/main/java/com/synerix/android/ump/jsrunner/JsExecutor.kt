/*
 * Hosts one shared JavaScript engine and gives scripts native helpers for logging, Base64, JWT
 * signing, XML-to-JSON, HTTP requests, symmetric ciphers, device info and reflective method calls.
 * evaluate creates the engine lazily under a mutex, registers each callback object as a global
 * property, runs the script and returns its result along with the total time and the time spent in
 * network calls. The fetch callbacks write networkCostTime while the script runs, and evaluate
 * reads it and resets it afterwards. destroy tears the engine down, so the next evaluate builds a
 * fresh one with the same callback objects.
 */
package com.synerix.android.ump.jsrunner

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.Base64
import app.webview2.JsEvalResult
import com.synerix.android.ump.jsrunner.js.JsEngine
import com.synerix.android.ump.jsrunner.js.QuickJsEngine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.lorralin.HttpClientProvider
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import xml.XmlJsonConverter.XmlParser
import java.lang.ref.WeakReference
import java.lang.reflect.Modifier
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object JsExecutor {

    /**
     * Public constant; nothing in this object reads it.
     */
    const val JS_EXECUTOR_API = 2

    /**
     * Keys of the JSON wrapper that fetch and fetch2 accept as a body, e.g.
     * {"body_type":"application/json","body_content":"{}"} posts "{}" with that media type.
     */
    const val KEY_BODY_CONTENT = "body_content"
    const val KEY_BODY_FORM = "body_type"

    /**
     * Global property that init sets to an empty string.
     */
    private const val LOGIN_COOKIE = "loginCookie"

    /**
     * Guards only the creation and teardown of engine; scripts run outside the lock.
     */
    private val mutex = Mutex()

    /**
     * Has no synchronization. Each fetch call sets it to 0 before adding its own elapsed time, so
     * after a script makes three requests it holds only the last request's milliseconds.
     */
    private var networkCostTime: Long = 0

    /**
     * The callbacks are created once with the object and registered again on every newly built
     * engine.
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
    private val getPlatformInfoCallback = PlatformInfoCallback()
    private val callMethodCallback = CallMethodCallback()

    /**
     * Volatile so the unlocked null checks in init and destroy see writes made under the mutex.
     */
    @Volatile
    private var engine: JsEngine? = null

    /**
     * Calls i with a fixed marker string on each lookup, then returns the same shared object.
     */
    private fun getSpLogger(): r90.a_2.c_2 {
        val logger = r90.a_2.a
        logger.i("JsExecutor:::")
        return logger
    }

    private suspend fun init(context: Context) {
        // Fast path without the lock once the engine exists.
        if (engine != null) {
            return
        }
        mutex.withLock {
            // Checked again under the lock because another coroutine may have built the engine
            // while this one waited.
            if (engine == null) {
                val startTime = System.currentTimeMillis()
                // The context is held weakly, so the engine does not keep it from being garbage
                // collected.
                engine = QuickJsEngine(WeakReference(context)).apply {
                    // init runs before any setProperty, and the names given here are the globals
                    // that scripts call, such as fetch or encrypt.
                    init()
                    setProperty("inAndroid", true)
                    setProperty("supportBodyForm", true)
                    setProperty(LOGIN_COOKIE, "")
                    setProperty("fetch", fetchCallback)
                    setProperty("fetch2", fetch2Callback)
                    setProperty("logD", logDCallback)
                    setProperty("logE", logECallback)
                    setProperty("base64Decode", base64DecodeCallback)
                    setProperty("base64Encode", base64EncodeCallback)
                    setProperty("generateJwt", jwtGeneratorCallback)
                    setProperty("xmlToJson", xmlToJsonCallback)
                    setProperty("encrypt", encryptCallback)
                    setProperty("decrypt", decryptCallback)
                    setProperty("getPlatformInfo", getPlatformInfoCallback)
                    setProperty("callMethod", callMethodCallback)
                }
                // Wall-clock milliseconds for building and configuring the engine, passed to the
                // logger's a.
                val costTime = System.currentTimeMillis() - startTime
                getSpLogger().a {
                    "Init js engine cost time:$costTime"
                }
            }
        }
    }

    // Builds a form body from a JSON object, or from "key=value&key=value" text when it isn't JSON.
    private fun toFromBody(str: String): FormBody {
        val builder = FormBody.Builder()
        // When the text parses as a JSON object, every key is added with optString and the return
        // exits the whole function; a parse failure is swallowed and falls through to the text
        // form.
        runCatching {
            JSONObject(str).run {
                for (key in keys()) {
                    builder.add(key, optString(key))
                }
            }
            return builder.build()
        }
        // Each piece is split at its first '=' only, so "a=1&b=x=y" gives a=1 and b="x=y"; a piece
        // without '=' is dropped, and empty input gives an empty form.
        if (str.contains("&")) {
            for (param in str.split("&")) {
                val split = param.split("=", limit = 2)
                if (split.size == 2) {
                    builder.add(split[0], split[1])
                }
            }
        } else {
            val split = str.split("=", limit = 2)
            if (split.size == 2) {
                builder.add(split[0], split[1])
            }
        }
        return builder.build()
    }

    /**
     * Produces base64url text as used by JWTs: no line breaks, no trailing '=' padding, and '+'
     * and '/' replaced. For the bytes 0xFB 0xFF, "+/8=" becomes "-_8".
     */
    private fun urlBase64Encode(src: ByteArray): String {
        val str = Base64.encodeToString(src, Base64.NO_WRAP)

        val pattern = Pattern.compile("=+$")
        val matcher = pattern.matcher(str)
        val replace = matcher.replaceAll("")

        return replace.replace('+', '-')
            .replace('/', '_')
    }

    /**
     * Exceptions from parsing propagate to the caller; the callback wrapper turns them into null.
     */
    fun convertXmlToJson(xml: String): String {
        // 解析XML
        val parser = XmlParser(xml.trim())
        val resultObj = parser.parse()

        // 输出JSON结果
        return resultObj.toString()
    }

    /**
     * destroy and init share the same lock, so a teardown cannot interleave with a creation.
     * Afterwards the next evaluate builds a new engine.
     */
    suspend fun destroy() {
        if (engine == null) {
            return
        }
        mutex.withLock {
            engine?.destroy()
            engine = null
        }
    }

    /**
     * The timer starts before init, so the first call's costTime also includes building the
     * engine.
     */
    suspend fun evaluate(context: Context, js: String): JsEvalResult {
        val startTime = SystemClock.elapsedRealtime()
        init(context)
        val result = engine?.evaluate(js)
        val costTime = SystemClock.elapsedRealtime() - startTime
        // The network time is read and then cleared, so the next evaluation starts counting from
        // zero.
        val nCostTime = networkCostTime
        networkCostTime = 0
        return JsEvalResult(result = result, costTime = costTime, networkCostTime = nCostTime)
    }

    /**
     * Returns base64url(header).base64url(payload).base64url(HMAC of those two joined by a dot).
     * Unknown algorithm names fall back to HmacSHA256, and the key bytes come from secret in the
     * platform charset. The Throws annotation exposes the checked exceptions of Mac.getInstance
     * and Mac.init to Java callers.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun generateJwt(
        header: String,
        payload: String,
        algorithm: String,
        secret: String
    ): String {
        // 1. 使用URL安全编码的BASE64编码头部和负载
        val headerEncoded = urlBase64Encode(header.toByteArray())
        val payloadEncoded = urlBase64Encode(payload.toByteArray())
        val signedContent = "$headerEncoded.$payloadEncoded"

        // 2. 创建HMAC签名
        val hmacAlgorithm = when (algorithm) {
            "HS256" -> "HmacSHA256"
            "HS384" -> "HmacSHA384"
            "HS512" -> "HmacSHA512"
            else -> "HmacSHA256"
        }
        val key = SecretKeySpec(secret.toByteArray(), algorithm)
        val mac = Mac.getInstance(hmacAlgorithm)
        mac.init(key)
        val signature = mac.doFinal(signedContent.toByteArray())

        // 3. 使用URL安全编码的BASE64编码签名
        val signatureEncoded = urlBase64Encode(signature)

        // 4. 组合JWT
        return "$signedContent.$signatureEncoded"
    }


    /**
     * Joins every argument with spaces and hands the text to the logger's a; returns null, so the
     * script gets no value.
     */
    private class LogDCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isEmpty()) {
                return null
            }
            getSpLogger().a { args.joinToString(" ") }
            return null
        }
    }

    /**
     * Same joining as logD, but hands the text to the logger's b.
     */
    private class LogECallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isEmpty()) {
                return null
            }
            getSpLogger().b { args.joinToString(" ") }
            return null
        }
    }

    /**
     * The first argument is stringified and decoded. The optional second argument is an
     * android.util.Base64 flag set, either as an Int or a numeric String; anything else means 0.
     * The decoded bytes are read as UTF-8, so "aGk=" gives "hi". Bad Base64 or a non-numeric flag
     * string yields null.
     */
    private class Base64DecodeCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isEmpty()) {
                return null
            }
            return runCatching {
                if (args.size == 1) {
                    Base64.decode("${args[0]}", 0)
                } else {
                    val flag = when (val f = args[1]) {
                        is String -> {
                            f.toInt()
                        }

                        is Int -> {
                            f
                        }

                        else -> {
                            0
                        }
                    }
                    Base64.decode("${args[0]}", flag)
                }
            }.getOrNull()?.toString(Charsets.UTF_8)
        }
    }

    /**
     * Encodes the UTF-8 bytes of the first argument. With the default flag 0 the output is
     * line-wrapped and ends in a newline, so "hi" gives "aGk=\n"; pass Base64.NO_WRAP (2) to avoid
     * that. The flag rules match base64Decode, and failures yield null.
     */
    private class Base64EncodeCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isEmpty()) {
                return null
            }
            return runCatching {
                if (args.size == 1) {
                    Base64.encodeToString("${args[0]}".toByteArray(Charsets.UTF_8), 0)
                } else {
                    val flag = when (val f = args[1]) {
                        is String -> {
                            f.toInt()
                        }

                        is Int -> {
                            f
                        }

                        else -> {
                            0
                        }
                    }
                    Base64.encodeToString("${args[0]}".toByteArray(Charsets.UTF_8), flag)
                }
            }.getOrNull()
        }

    }

    /**
     * Needs header, payload, algorithm name and secret, all stringified, so a null argument
     * becomes the text "null". The inner return exits onCallback with the token; any exception
     * yields null.
     */
    private class JwtGeneratorCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.size < 4) {
                getSpLogger().b { "generateJwt: invalid args ${args.contentToString()}" }
                return null
            }
            return runCatching {
                val header = "${args[0]}"
                val payload = "${args[1]}"
                val algorithm = "${args[2]}"
                val secret = "${args[3]}"
                return generateJwt(header, payload, algorithm, secret)
            }.getOrNull()
        }
    }

    /**
     * Only the first argument is used, and a parse failure yields null.
     */
    private class XmlToJsonCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.isEmpty()) {
                getSpLogger().b { "xmlToJson: invalid args ${args.contentToString()}" }
                return null
            }
            return runCatching { convertXmlToJson("${args[0]}") }.getOrNull()
        }
    }

    /**
     * Takes a URL and an options map with optional headers and body. It sends a POST when the body
     * is not blank, and otherwise the builder's default GET. The call blocks the calling thread
     * with execute, and the response body text is returned through the inner return. Any
     * exception, including a bad URL, is caught and logged.
     */
    private class FetchCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.size < 2) {
                getSpLogger().b { "fetch: invalid args ${args.contentToString()}" }
                return null
            }
            return runCatching {
                // Clears the shared counter before this request, so only the most recent fetch's
                // time survives.
                networkCostTime = 0
                val requestBuilder = Request.Builder().apply {
                    url("${args[0]}")
                }
                (args[1] as? Map<*, *>)?.let { paramMap ->
                    (paramMap["headers"] as? Map<*, *>)?.let { headers ->
                        for (key in headers.keys) {
                            val value = headers[key]
                            requestBuilder.header("$key", "$value")
                        }
                    }
                    (paramMap["body"] as String?)?.let { body ->
                        body.takeIf { it.isNotBlank() }?.let {
                            // Any body that merely contains the text body_type is parsed as the
                            // JSON wrapper. A body that mentions it but is not that JSON throws
                            // and is logged. Other bodies are posted with no content type.
                            if (it.contains(KEY_BODY_FORM)) {
                                val jsonBody = JSONObject(it)
                                val fron = jsonBody.getString(KEY_BODY_FORM)
                                val content = jsonBody.getString(KEY_BODY_CONTENT)
                                requestBuilder.post(
                                    content.toRequestBody(fron.toMediaType())
                                )
                            } else {
                                requestBuilder.post(it.toRequestBody(null))
                            }
                        }
                    }
                }
                val request = requestBuilder.build()
                val startTime = System.currentTimeMillis()
                val response = HttpClientProvider.client.newCall(request).execute()
                networkCostTime += System.currentTimeMillis() - startTime
                return response.body?.string()
            }.exceptionOrNull()?.let {
                getSpLogger().b { "fetch error: $it" }
            }
        }
    }

    /**
     * Takes a method, a URL and an options map with headers, body and followRedirects (default
     * true). It returns a JSON string with statusCode, the final url, headers and body, for
     * example
     * {"statusCode":200,"url":"…","headers":"{\"content-type\":[\"text/html\"]}","body":"…"}.
     * Errors are caught and logged.
     */
    private class Fetch2Callback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.size < 3) {
                getSpLogger().b { "fetch2: invalid args ${args.contentToString()}" }
                return null
            }
            return runCatching {
                val method = "${args[0]}"
                val url = "${args[1]}"
                val paramMap = args[2] as? Map<*, *>
                val headers = paramMap?.get("headers") as? Map<*, *>
                val body = paramMap?.get("body") as? String
                val followRedirects = (paramMap?.get("followRedirects") as? Boolean)
                    ?: true
                networkCostTime = 0
                val requestBuilder = Request.Builder().apply {
                    url(url)
                    headers?.let {
                        for (key in headers.keys) {
                            val value = headers[key]
                            header("$key", "$value")
                        }
                    }
                }
                // Methods that are not listed keep the builder's default GET.
                when (method.uppercase()) {
                    "GET" -> {
                        requestBuilder.get()
                    }

                    "HEAD" -> {
                        requestBuilder.head()
                    }

                    "POST", "PUT", "PATCH", "DELETE" -> {
                        // The body follows the same wrapper rule as fetch. When it is empty, POST,
                        // PUT and PATCH get an empty body because OkHttp rejects those methods
                        // without one, while DELETE is sent with no body.
                        val requestBody = if (!body.isNullOrEmpty()) {
                            if (body.contains(KEY_BODY_FORM)) {
                                val jsonBody = JSONObject(body)
                                val fron = jsonBody.getString(KEY_BODY_FORM)
                                val content = jsonBody.getString(KEY_BODY_CONTENT)
                                content.toRequestBody(fron.toMediaType())
                            } else {
                                body.toRequestBody(null)
                            }
                        } else if (method.uppercase() == "DELETE") null else "".toRequestBody(null)
                        requestBuilder.method(method.uppercase(), requestBody)
                    }
                }
                val request = requestBuilder.build()
                val startTime = System.currentTimeMillis()
                // The shared client is reused when its redirect setting already matches; otherwise
                // a derived client is built from it with only followRedirects changed.
                val httpClient = HttpClientProvider.client.let {
                    if (it.followRedirects == followRedirects) {
                        it
                    } else {
                        it.newBuilder().followRedirects(followRedirects).build()
                    }
                }
                val response = httpClient.newCall(request).execute()
                networkCostTime += System.currentTimeMillis() - startTime
                val respJson = JSONObject()
                respJson.put("statusCode", response.code)
                // Taken from the network response, so after redirects it is the last URL
                // requested. It is an empty string when there was no network response.
                respJson.put("url", response.networkResponse?.request?.url ?: "")
                val headerMap = JSONObject(response.headers.toMultimap())
                // Headers are stored as a JSON string, not an object, so scripts must parse this
                // field a second time.
                respJson.put("headers", headerMap.toString())
                respJson.put("body", response.body?.string())
                return respJson.toString()
            }.exceptionOrNull()?.let {
                getSpLogger().b { "fetch2 error: $it" }
            }
        }
    }

    /**
     * Takes the plaintext, the key algorithm (e.g. "AES"), the transformation (e.g.
     * "AES/CBC/PKCS5Padding"), the IV in Base64, and the key as text whose bytes are used
     * directly. It returns the ciphertext in Base64 with the default flags, which means
     * line-wrapped with a trailing newline. Fewer than five arguments, a non-String argument, or
     * any cipher error yields null.
     */
    private class EncryptCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.size < 5) {
                return null
            }
            return runCatching {
                val rawText =
                    args.getOrNull(0) as? String ?: error("Invalid raw text")
                val cipherAlgorithm =
                    args.getOrNull(1) as? String ?: error("Invalid cipherAlgorithm")
                val cipherTransformation =
                    args.getOrNull(2) as? String ?: error("Invalid cipherTransformation")
                val ivText = args.getOrNull(3) as? String ?: error("Invalid iv text")
                val key = args.getOrNull(4) as? String ?: error("Invalid key")
                val cipher = Cipher.getInstance(cipherTransformation)
                val iv = IvParameterSpec(Base64.decode(ivText, Base64.DEFAULT))
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(key.toByteArray(), cipherAlgorithm),
                    iv
                )
                // The plaintext is turned into bytes with the platform charset before encryption.
                val doFinal = cipher.doFinal(rawText.toByteArray())
                val encryptedText = Base64.encodeToString(doFinal, Base64.DEFAULT)
                encryptedText
            }.recover {
                null
            }.getOrNull()
        }
    }

    /**
     * The inverse of encrypt, using the same argument order. The ciphertext is Base64-decoded and
     * the result is read as UTF-8. A wrong key, IV or padding makes doFinal throw, which yields
     * null.
     */
    private class DecryptCallback : JsEngine.JsCallback {
        override fun onCallback(vararg args: Any?): Any? {
            if (args.size < 5) {
                return null
            }
            return runCatching {
                val encryptedText =
                    args.getOrNull(0) as? String ?: error("Invalid encryptedText")
                val cipherAlgorithm =
                    args.getOrNull(1) as? String ?: error("Invalid cipherAlgorithm")
                val cipherTransformation =
                    args.getOrNull(2) as? String ?: error("Invalid cipherTransformation")
                val ivText = args.getOrNull(3) as? String ?: error("Invalid iv text")
                val key = args.getOrNull(4) as? String ?: error("Invalid key")
                val cipher = Cipher.getInstance(cipherTransformation)
                val iv = IvParameterSpec(Base64.decode(ivText, Base64.DEFAULT))
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(key.toByteArray(Charsets.UTF_8), cipherAlgorithm),
                    iv
                )
                val decodeText =
                    cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT)).toString(
                        Charsets.UTF_8
                    )
                decodeText
            }.recover {
                null
            }.getOrNull()
        }
    }

    /**
     * Ignores its arguments and returns a JSON string of Build fields plus the default locale's
     * language and the default time zone id. The "time" field is Build.TIME in milliseconds.
     */
    private class PlatformInfoCallback : JsEngine.JsCallback {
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
                        "timezone" to TimeZone.getDefault().id,
                    )
                ).toString()
            }.getOrNull()
        }
    }

    // Invokes a method by reflection; for instance methods the receiver comes from a constructor,
    // or from a static factory method when constructMethodName is set.
    private class CallMethodCallback : JsEngine.JsCallback {
        /**
         * Arguments in order are package, class, constructMethodName (required, but may be empty),
         * a list of constructor arguments, the method name, and a list of method arguments. The
         * two lists default to empty when they are missing or are not lists.
         */
        override fun onCallback(vararg args: Any?): Any? {
            return runCatching {
                val packageName = args.getOrNull(0) as? String ?: error("Invalid packageName")
                val className = args.getOrNull(1) as? String ?: error("Invalid className")
                val constructMethodName = args.getOrNull(2) as? String ?: error("Invalid constructMethodName")
                val constructParams = (args.getOrNull(3) as? List<*>) ?: emptyList<Any>()
                val methodName = args.getOrNull(4) as? String ?: error("Invalid methodName")
                val methodParams = (args.getOrNull(5) as? List<*>) ?: emptyList<Any>()
                val clz = Class.forName("$packageName.$className")
                // Parameter types come from the runtime classes of the arguments, and getMethod
                // needs an exact match among public methods. A java.lang.Integer argument
                // therefore cannot select a method declared with int, and the lookup throws
                // NoSuchMethodException.
                val methodParamTypes = methodParams.map { it?.javaClass }.toTypedArray()
                val method = clz.getMethod(methodName, *methodParamTypes)
                method.isAccessible = true
                val isStatic = Modifier.isStatic(method.modifiers)
                getSpLogger().a {
                    "callMethod: $packageName.$className, constructMethodName=$constructMethodName, " +
                        "paramTypes=${methodParamTypes.contentToString()}, method=$method, isStatic=$isStatic"
                }
                // Static methods are invoked with a null receiver, so no constructor arguments are
                // needed for them.
                val obj = if (isStatic) {
                    null
                } else {
                    val constructParamTypes = constructParams.map { it?.javaClass }.toTypedArray()
                    // An empty name selects a public constructor. Otherwise the named method is
                    // invoked statically as a factory to produce the receiver, with its parameter
                    // types matched the same exact way.
                    if (constructMethodName.isEmpty()) {
                        val constructor = clz.getConstructor(*constructParamTypes)
                        constructor.newInstance(*constructParams.toTypedArray())
                    } else {
                        val constructMethod = clz.getMethod(constructMethodName, *constructParamTypes)
                        constructMethod.invoke(null, *constructParams.toTypedArray())
                    }
                }
                val methodResult = method.invoke(obj, *methodParams.toTypedArray())
                // The result is converted with toString, and a void or null result becomes an
                // empty string.
                methodResult?.toString() ?: ""
            }.recover {
                // Any failure, including exceptions thrown inside the invoked method, is printed
                // and yields null.
                it.printStackTrace()
                null
            }.getOrNull()
        }
    }
}
