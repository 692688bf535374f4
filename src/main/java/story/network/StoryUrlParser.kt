/*
 * Extracts data.url from the text of a JSON reply.
 */
package story.network

import logging.AppLogger
import org.json.JSONObject

class StoryUrlParser : (Any?) -> String? {


    override operator fun invoke(input: Any?): String? {
        // Non-string input throws ClassCastException and invalid JSON throws JSONException. A
        // missing data object gives null, and a missing url gives an empty string.
        val json = input as String
        AppLogger.log {
            "StoryUrlParser content: $json"
        }
        var url: String? = null
        val obj = JSONObject(json).optJSONObject("data")
        obj?.let {
            url = it.optString("url")
        }
        return url
    }
}
