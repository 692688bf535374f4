/*
 * Builds, when called, a log line that reports the total weight.
 */
package spider.chain

class TotalWeightLog(val weight: Int) : () -> Any {
  override fun invoke(): Any {
    return "totalWeight >>> $weight"
  }
}
