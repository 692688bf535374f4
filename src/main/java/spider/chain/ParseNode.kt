package spider.chain

/**
 * Base type for parse chain nodes; the label is fixed when the node is created.
 */
abstract class ParseNode<T>(val label: String)
