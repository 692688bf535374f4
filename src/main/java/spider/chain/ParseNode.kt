package spider.chain

/**
 * Base type for parse chain nodes; the label is fixed when the node is created.
 */
abstract class ParseNode<T>(val label: String) {
    /** The label, under which the chain config names the node. */
    val name: String get() = label
}
