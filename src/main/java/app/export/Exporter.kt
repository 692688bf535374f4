/*
 * Describes a named exporter, bound to a ParseInput, that suspends to fetch nullable data from a
 * resource.
 */
package app.export

import content.ParseInput

interface Exporter<in ResourceType, out DataType> {

    /**
     * Exporter的名称
     */
    fun getName(): String

    /**
     * 绑定导出的内容输入
     */
    fun bindInput(input: ParseInput)

    /**
     * 开始解析输入内容
     */
    suspend fun fetch(input: ResourceType): DataType?
}
