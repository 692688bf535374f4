/*
 * Formats a SpiderConfig as its name followed by its weight in parentheses, for example "a(3)".
 */
package parser.fbd

import com.synerix.android.ump.jsspider.SpiderConfig

public class SpiderConfigFormatter : (SpiderConfig) -> String {
    public override fun invoke(p1: SpiderConfig): String {
        return "${p1.name}(${p1.weight})"
    }

    companion object {
        val instance = SpiderConfigFormatter()
    }
}
