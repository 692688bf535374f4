/*
 * Creates a new spider config registry and, when GalveBexConfig.app is non-null, fills its config
 * map from four JavaScript spider scripts in the app assets. It then sets a parser chain config
 * naming the same four sites with weights. With a null app, the map is left as the new registry
 * holds it and only the chain config is set.
 */
package app.galvebex

import com.synerix.android.ump.jsspider.ParserChainConfig
import com.synerix.android.ump.jsspider.SpiderConfig
import com.synerix.android.ump.js_spider.SpiderConfigRegistry

object SpiderConfigsInit : () -> SpiderConfigRegistry {
    override fun invoke(): SpiderConfigRegistry {
        val configConfig = SpiderConfigRegistry()
        val app = GalveBexConfig.app

        // 1. 定义内置配置
        val builtInConfigs: List<SpiderConfig> = app?.let {
            listOf(
                SpiderConfig.loadFromAssets(it, "jsSpider/fbdownloader_to.js", "fbdownloader.to"),
                SpiderConfig.loadFromAssets(it, "jsSpider/fdownloader_net.js", "fdownloader.net"),
                SpiderConfig.loadFromAssets(it, "jsSpider/likeedownloader.js", "likeedownloader.com"),
                SpiderConfig.loadFromAssets(it, "jsSpider/snapsave_app.js", "snapsave.app"),
            )
        } ?: emptyList()

        // 2. 有内置配置时，用其替换已有配置（按名称）
        if (builtInConfigs.isNotEmpty()) {
            val map = configConfig.configs
            // Clearing first means the map ends with exactly the built-in configs; if two shared a
            // name, the later one would win.
            map.clear()
            for (cfg in builtInConfigs) {
                map[cfg.name] = cfg
            }
        }

        // 3. 设置解析链
        configConfig.parserChainConfig = ParserChainConfig(
            mapOf("all" to 2), listOf(
                SpiderConfig(
                    name = "fbdownloader.to",
                    weight = 3,
                    supportType = "all"
                ),
                SpiderConfig(
                    name = "fdownloader.net",
                    weight = 3,
                    supportType = "all"
                ),
                SpiderConfig(
                    name = "likeedownloader.com",
                    weight = 1,
                    supportType = "all"
                ),
                SpiderConfig(
                    name = "snapsave.app",
                    weight = 1,
                    supportType = "all"
                )
            )
        )
        return configConfig
    }
}
