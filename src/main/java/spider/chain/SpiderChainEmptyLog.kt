/*
 * Builds, when called, the error message for an empty spider chain, including both chain sizes.
 */
package spider.chain

import com.synerix.android.ump.jsspider.SpiderConfig

class SpiderChainEmptyLog(val spiderChain: List<SpiderConfig>, val fallbackChain: List<SpiderConfig>) : () -> Any {
  override fun invoke(): Any {
    return "getSpiderChain error>>> getSpiderChain return empty[${spiderChain.size}, ${fallbackChain.size}]"
  }
}
