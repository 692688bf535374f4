/*
 * Mode 0 returns a link's post data as JSON, or an empty string when there is none. Other modes
 * return whether the lowercased text contains a specific host and either of two paths.
 */
package app.parse2

import app.ins.parse.InsParser
import com.blankj.utilcode.util.GsonUtils

class TextSelector(private val mode: Int) : (String) -> Any? {
    override fun invoke(text: String): Any? {
        return when (mode) {
            0 -> {
                val data = InsParser.requestPostData(text, "", -1, -1).data
                if (data != null) (GsonUtils.toJson(data) ?: "") else ""
            }
            else -> {
                val lower = text.lowercase()
                lower.contains("snaptik.app") && (lower.contains("/abc2.php") || lower.contains("/ajax"))
            }
        }
    }
}
