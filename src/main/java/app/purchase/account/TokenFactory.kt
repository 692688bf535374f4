/*
 * Builds a JSON object, turns it into bytes and Base64-encodes them; the millisecond timestamp
 * makes two calls for one account give different tokens.
 */
package app.purchase.account

import android.util.Base64
import com.android.now.appcontext.AppContextHolder
import org.json.JSONObject

/**
 * Builds the token that the purchase servers take as the Authorization of an account's requests:
 * the account id, the app's package and the time, as URL-safe Base64 JSON.
 */
class TokenFactory {
    fun createToken(userId: String): String {
        val payload = JSONObject()
            .put("user_id", userId)
            .put("package_name", AppContextHolder.getAppContext().packageName)
            .put("timestamp", System.currentTimeMillis())
            .toString()
        // With no padding, a 10-byte payload gives 14 characters instead of 16 ending in ==.
        return Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
