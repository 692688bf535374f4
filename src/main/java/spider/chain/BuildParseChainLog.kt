/*
 * Builds, when called, a log line naming the parser and its comma-separated orders.
 */
package spider.chain

class BuildParseChainLog(val parser: ParseNode<*>, val orders: List<String>) : () -> Any {
  override fun invoke(): Any {
    return "buildParseChain >>> $parser, orders: ${
      orders
        .joinToString()
    }"
  }
}
