/*
 * Sends a link to a remote parsing function in a signed request and waits up to 30 seconds for the
 * answer. It only goes out when the URL parses and all four config values are non-empty; otherwise
 * the code is 9904. Device and app details fill a parameter map that is both signed and passed to
 * the call. The call's result comes back through a shared reference and a latch. Only a valid
 * FBParseResult is returned, as JSON; every other outcome gives an empty string.
 */
package app.parse2

import android.content.pm.PackageManager
import android.content.res.Resources
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.os.LocaleListCompat
import app.facebook.media.FbCompleteListener
import app.facebook.media.FbLogEvent
import app.facebook.media.FbMediaHub
import app.facebook.media.FbResultContinuation
import app.facebook.media.FbdLogs
import app.galvebex.FbdConfig
import app.utils.ByteHexFormatter
import app.utils.DateFormatUtils
import app.utils.MiscUtils
import com.synerix.android.ump.fb.data.FBParseResult
import com.blankj.utilcode.util.GsonUtils
import fbresponse.ParseResponse
import java.math.BigInteger
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import logging.AppLogger
import org.json.JSONObject

class FbParseRequest : (String) -> Any? {
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun invoke(text: String): Any? {
        val startTime = System.currentTimeMillis()
        val clientKey = FbdConfig.clientKey
        val credentialId = FbdConfig.credentialId
        val accessKeyId = FbdConfig.accessKeyId
        val secret = FbdConfig.secret
        val url = try {
            URL("https://functions.example/parserFBD")
        } catch (ignore: Throwable) {
            null
        }
        val response: ParseResponse<Any?> = if (url != null && clientKey.isNotEmpty() && !credentialId.isNullOrEmpty() && !accessKeyId.isNullOrEmpty() && !secret.isNullOrEmpty()) {
            // The token is the MD5 hex of link, start time and client key. padStart restores the
            // leading zeros that BigInteger.toString drops, so a digest whose first byte is 0x0a
            // yields a token starting "0a" rather than "a".
            val token = with(MessageDigest.getInstance("MD5")) {
                BigInteger(1, digest((text + startTime + clientKey).toByteArray())).toString(16)
                    .padStart(32, '0')
            }
            val context = FbdConfig.context
            // The country falls back in order: SIM country, first system locale, default locale,
            // then a fixed text, and the chosen value is lowercased.
            val telephonyManager = context?.getSystemService("phone") as TelephonyManager?
            var countryIso: String? = telephonyManager?.simCountryIso
            if (TextUtils.isEmpty(countryIso)) {
                val locale = try {
                    LocaleListCompat.wrap(Resources.getSystem().configuration.locales).get(0)
                } catch (e: Exception) {
                    Locale.getDefault()
                }
                countryIso = locale?.country
            }
            if (TextUtils.isEmpty(countryIso)) {
                countryIso = Locale.getDefault().country
            }
            if (TextUtils.isEmpty(countryIso)) {
                countryIso = "UnKnow"
            }
            val country = countryIso?.lowercase() ?: "UnKnown"
            val packageInfo = context?.let { it.packageManager?.getPackageInfo(it.packageName, 0) }
            // Without package info, toString on a null Int gives the text "null", and versionName
            // likewise falls back to "null".
            val versionCode = try {
                packageInfo?.versionCode.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            val versionName = (
                if (packageInfo != null) {
                    try {
                        packageInfo.versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        ""
                    }
                } else {
                    null
                }
                ) ?: "null"
            // An empty ID is sent when there is no context or resolver, when the lookup throws, or
            // when the ID is null or equals the one listed value.
            val deviceId = if (context != null) {
                try {
                    val contentResolver = context.contentResolver
                    if (contentResolver != null) {
                        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        if ("9774d56d682e549c" == androidId || androidId == null) "" else androidId
                    } else {
                        ""
                    }
                } catch (e: Throwable) {
                    ""
                }
            } else {
                ""
            }
            val packageName = context?.applicationContext?.packageName ?: "UnKnown"
            // errCode and tookTimeMs go out as -1 and login and vip as fixed values. This same map
            // is encoded into the signed payload and passed to the call.
            val hostParams = HashMap<String, Any?>().apply {
                put("link", text)
                put("token", token)
                put("errCode", -1)
                put("login", "nologin")
                put("vip", "normal")
                put("country", country)
                put("versionCode", versionCode)
                put("versionName", versionName)
                put("deviceId", deviceId)
                put("packageName", packageName)
                put("tookTimeMs", -1)
                put("extra", "")
            }
            // Merge extra request parameters; none are configured.
            for ((key, value) in HashMap<String, Any?>()) {
                if (value != null) {
                    hostParams[key] = value
                }
            }
            val time = Date(startTime)
            // amzDate and sdf format the same instant with the same pattern, so the date in the
            // query string matches the one in the signed headers.
            val amzDate = DateFormatUtils.formatUtc("yyyyMMdd'T'HHmmss'Z'", time)
            AppLogger.print(FbLogEvent(hostParams))
            // Canonical URI
            val canonicalUri = url.path
            // The canonical URI is the URL path, "/parserFBD" here. A path without a leading slash
            // throws, and nothing in this method catches it.
            if (!canonicalUri.startsWith("/")) {
                throw RuntimeException("invalid path")
            }
            // Canonical headers
            val canonicalUrl = url.host
            if (canonicalUrl.startsWith("http") || canonicalUrl.startsWith("https")) {
                throw RuntimeException("invalid host")
            }

            val amzServer = "synerix"

            val sdf = DateFormatUtils.formatUtc("yyyyMMdd'T'HHmmss'Z'", time)
            val scopeDate = DateFormatUtils.formatUtc("yyyyMMdd", time)
            // Scope has the form "yyyyMMdd/parserapi/synerix_request". Its last two parts must
            // match the strings used in key derivation below.
            val scope = "$scopeDate/parserapi/${amzServer}_request"
            // Canonical params
            val jsonParams = linkedMapOf("data" to DateFormatUtils.formatterLazy.value.encode(hostParams))
            val params = JSONObject(jsonParams).toString()
            val canonicalHeaders = "content-type:application/json" + "\n" + "host:" + canonicalUrl + "\n" + "x-synerix-date:" + sdf + "\n"
            val hashedRequestPayload = MiscUtils.sha256Hex(params)
            // The lines are the method, the path, an empty query, the three headers (their
            // trailing newline leaves a blank line), the signed header names and the payload hash.
            // The names list the same headers as canonicalHeaders, in the same order.
            val canonicalRequest = "POST" + "\n" + canonicalUri + "\n" + "" + "\n" + canonicalHeaders + "\n" + "content-type;host;x-synerix-date" + "\n" + hashedRequestPayload
            val hashedCanonicalRequest = MiscUtils.sha256Hex(canonicalRequest)
            // String to sign
            val stringToSign: String = "${amzServer.uppercase()}-HMAC-SHA256" + "\n" + sdf + "\n" + scope + "\n" + hashedCanonicalRequest
            // The signing key comes from chained HMAC-SHA256. The uppercased service name plus the
            // secret keys the date, that result keys the next scope part, and that keys the last
            // part, matching the scope built above.
            val dateStamp = MiscUtils.hmacWith(scopeDate, "HmacSHA256", (amzServer.uppercase() + secret).toByteArray())
            val serviceStamp = MiscUtils.hmacSha256("parserapi", dateStamp)
            val signingKey = MiscUtils.hmacSha256("synerix_request", serviceStamp)
            // Compute signature
            val signature = MiscUtils.hmacSha256(stringToSign, signingKey).asUByteArray().joinToString(separator = "", transform = ByteHexFormatter)

            // add x-synerix headers/param
            val queryString = URLEncoder.encode("${amzServer.uppercase()}-HMAC-SHA256 " + "Credential=$accessKeyId/$scope, " + "SignedHeaders=content-type;host;x-synerix-date, " + "Signature=$signature", "utf-8")
            // host ,x-synerix uri
            val requestUrl = "https://functions.example/parserFBD?x-synerix-date=$amzDate&x-synerix-token=$queryString"

            val functions = FbMediaHub.functions.value
            val callUrl = URL(requestUrl)
            val callTask = functions.getHttpsCallableFromUrl(callUrl)
                .call(hostParams)

            val latch = CountDownLatch(1)
            val result: Ref.ObjectRef<FBParseResult?> = Ref.ObjectRef()
            callTask.continueWith(FbResultContinuation()).addOnCompleteListener(FbCompleteListener(result, latch))
            try {
                // latch.await blocks the calling thread for up to 30 seconds and returns false if
                // the count has not reached zero by then.
                val await = latch.await(30L, TimeUnit.SECONDS)
                // A valid result wins even after a timeout. Otherwise, a countdown without valid
                // data gives 9902 and no countdown gives 9901.
                if (result.element?.isValid() == true) {
                    ParseResponse(text, 2000, "success", result.element)
                } else if (await) {
                    ParseResponse(text, 9902, "no data", null)
                } else {
                    ParseResponse(text, 9901, "call function timeout", null)
                }
            } catch (e: Exception) {
                AppLogger.tag("FbdParseServer::")
                AppLogger.log(FbdLogs.errorLog)
                ParseResponse(text, 9903, "await interruption", null)
            }
        } else {
            ParseResponse(text, 9904, "request config is null", null)
        }
        val data = response.data as FBParseResult?
        return data?.let { GsonUtils.toJson(it) } ?: ""
    }
}
