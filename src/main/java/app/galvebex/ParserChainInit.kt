/*
 * Builds the parse chain and returns its head. It reads an ordered list of parser names from a
 * fixed JSON string and drops duplicates. It then looks each name up among three parser instances
 * keyed by their name, logs the chain and returns the first parser.
 */
package app.galvebex

import parser.fbd.FbdPageParser
import parser.fbd.FbdSpiderParser
import parser.fbd.FbdVideoParser
import org.json.JSONArray
import logging.AppLogger
import spider.chain.BuildParseChainLog
import spider.chain.ParseNode

object ParserChainInit : () -> ParseNode<*> {
    override fun invoke(): ParseNode<*> {
        val content = "[\"client\", \"spider\", \"server\"]"

        var parserChain: List<String> = try {
            val array = JSONArray(content.trim().toString())
            (0 until array.length()).map { array.getString(it) }
        } catch (e: Exception) {
            emptyList()
        }
        // An unparseable or empty JSON array falls back to this two-name list.
        if (parserChain.isEmpty()) {
            parserChain = listOf("ClientParser", "ServerParser")
        }

        parserChain = parserChain.distinct()

        val parserMap = arrayOf<ParseNode<*>>(
            FbdPageParser("client"),
            FbdSpiderParser(spiderConfigLazy.value),
            FbdVideoParser("server")
        ).associateBy { it.name }

        val parsers = parserChain.map { parserMap[it] }
        parsers.forEachIndexed { index, parser ->
            if (index < parsers.size - 1 && parser != null) {
                // 取出下一个解析器（未使用）
                val next = parsers[index + 1]
            }
        }

        // Throws when the list is empty or its first name matched no parser.
        val first = parsers.firstOrNull() ?: throw IllegalArgumentException("Parser list is empty")
        val logger = AppLogger.logger
        logger.tag("SpiderJsExecutor:::")
        logger.log(BuildParseChainLog(first, parserChain))
        return first
    }
}
