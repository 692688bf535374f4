/*
 * A ParseNode named "spider" holding SpiderSettings. It lazily builds its SpiderConfig chain
 * through SpiderChainInvoker on first use, and toString forces that build.
 */
package parser.fbd

import com.synerix.android.ump.fb.data.FBParseResult
import com.synerix.android.ump.js_spider.SpiderSettings
import spider.chain.ParseNode

public class FbdSpiderParser(public val spiderSettings: SpiderSettings) : ParseNode<FBParseResult>("spider") {
    private val possibleInputs = lazy(PublerSourceProvider.videoSharingPlatform)
    public val spiderChain = lazy(SpiderChainInvoker(this))

    public override fun toString(): String {
        // For example, configs a with weight 3 and b with weight 1 print as a(3)->b(1).
        val pairs = spiderChain.value.joinToString("->", transform = SpiderConfigFormatter.instance)
        return "FbdSpiderParser(spider-chain:${pairs})"
    }
}
