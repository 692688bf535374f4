/*
 * Function object that maps a SpiderConfig to its name.
 */
package spider.chain

import com.synerix.android.ump.jsspider.SpiderConfig

object SpiderNameMapper : (SpiderConfig) -> String {
  override fun invoke(it: SpiderConfig): String {
    return it.name
  }
}
