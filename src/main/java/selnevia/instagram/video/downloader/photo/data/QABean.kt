/*
 * A question-and-answer pair, plus a factory that parses the remote list; the factory reads
 * neither context nor from.
 */
package selnevia.instagram.video.downloader.photo.data

import android.content.Context
import app.core.RemoteConfig
import org.json.JSONArray

/** One question of the help page, with its answer. */
data class QABean(val question: String, val answer: String) {
    companion object {
        /**
         * The help page's questions, from the remote "qa_list" (a JSON array of objects with
         * "question" and "answer"); empty when unset or malformed. from is the page that opened
         * the help, which the list does not depend on.
         */
        @JvmStatic
        fun getQAList(context: Context, from: String?): List<QABean> = runCatching {
            // Any JSONException, including one from an element that isn't an object, discards the
            // whole list rather than skipping that entry.
            val array = JSONArray(RemoteConfig.getString("qa_list", "[]"))
            List(array.length()) { index ->
                val item = array.getJSONObject(index)
                // optString gives "" for a missing key, so an entry like {"question":"Q"} yields
                // an empty answer.
                QABean(item.optString("question"), item.optString("answer"))
            }
        }.getOrDefault(emptyList())
    }
}
