/*
 * Small stateless helpers: stripping HTML markup down to text, hex-encoding an MD5 digest, reading
 * the device's Android id, and testing a parse result's status code.
 */
package app.instagram.pattern

import android.provider.Settings
import android.text.Html
import app.config3.AppConfig
import http.ParseResult
import java.math.BigInteger
import java.security.MessageDigest

object AppUtils {
    fun stripHtml(value: String?): String {
        val safe = value ?: ""
        return Html.fromHtml(safe, Html.FROM_HTML_MODE_LEGACY).toString()
    }
    fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        // BigInteger drops leading zero digits, so a digest that starts with 0x0f prints 31 hex
        // chars. The padding restores all 32.
        return BigInteger(1, md.digest(input.toByteArray()))
            .toString(16)
            .padStart(32, '0')
    }
    fun getAndroidId(): String? {
        // Returns null when there is no application or when the lookup throws.
        return runCatching {
            val ctx = AppConfig.application
            val androidId = ctx?.contentResolver?.let {
                Settings.Secure.getString(it, Settings.Secure.ANDROID_ID)
            }
            // This fixed value is not a usable device id
            androidId.takeIf { it != "9774d56d682e549c" }
        }.getOrNull()
    }
    fun isOkResponse(result: ParseResult<*>?): Boolean =
        result != null && result.code == 2000
}
