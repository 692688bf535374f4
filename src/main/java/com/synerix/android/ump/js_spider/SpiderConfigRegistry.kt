/*
 * Holds the scripts and chain settings that a spider parser reads. The alias properties return the
 * same map and the same value, so a write through either name is seen through both.
 */
package com.synerix.android.ump.js_spider

import com.synerix.android.ump.jsspider.ParserChainConfig
import com.synerix.android.ump.jsspider.SpiderConfig

/**
 * The spiders of one parse chain: the scripts loaded so far, by spider name, and the chain config
 * (which spiders, how many to pick, with what weight).
 */
class SpiderConfigRegistry {
    val configs = LinkedHashMap<String, SpiderConfig>()

    /**
     * Volatile, so a chain config set on one thread is seen by readers on other threads. configs
     * keeps spiders in the order they were added.
     */
    @Volatile
    var parserChainConfig: ParserChainConfig? = null

    /** configs and parserChainConfig under the names the chain builder reads them by. */
    val localConfigs: MutableMap<String, SpiderConfig> get() = configs

    val chainConfig: ParserChainConfig? get() = parserChainConfig
}
