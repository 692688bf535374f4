/*
 * Turns a JSON string into InsPostData, keeps only posts that have nodes, and marks their parse
 * client as coming from the spider.
 */
package app.reptile

import com.synerix.android.ump.ins.data.InsPostData
import com.blankj.utilcode.util.GsonUtils

class SpiderPostParseFunction(private val receiver: ReptileParserHelper) : Function1<String, InsPostData?> {
    override fun invoke(resolved: String): InsPostData? {
        ReptileParserHelper.logger.log { "Parsing spider result: $resolved" }
        // Malformed JSON yields null here instead of an exception.
        val result = runCatching {
            GsonUtils.fromJson(resolved, InsPostData::class.java)
        }
        val post = result.getOrNull()?.takeIf { !it.nodes.isNullOrEmpty() }?.apply {
            // For example, a parseClient of api becomes spider_api.
            this.parseClient = "spider_${this.parseClient}"
        }
        return post
    }
}
