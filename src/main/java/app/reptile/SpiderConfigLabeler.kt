/*
 * Labels a config as its name followed by its weight in parentheses.
 */
package app.reptile

import com.synerix.android.ump.jsspider.SpiderConfig

class SpiderConfigLabeler : Function1<SpiderConfig, String> {
    override fun invoke(config: SpiderConfig): String {
        return "${config.name}(${config.weight})"
    }
}
