/*
 * Holds how many spider candidates to pick per parse type, looking up that type, then "all", then
 * def.
 */
package com.synerix.android.ump.js_spider

data class ParserChainConfig(
    val choose: Map<String, Int>,
    val candidates: List<SpiderConfig>,
) {
    /**
     * @param type 解析的类型
     * @param def 如果配置里找不到，使用默认值
     */
    fun getChooseNum(type: String, def: Int = 1): Int {
        return choose[type] ?: choose["all"] ?: def
    }

    companion object {
    }
}
