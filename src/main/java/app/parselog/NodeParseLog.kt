/*
 * Returns, when invoked, a fixed node parsing message; it takes no inputs.
 */
package app.parselog

class NodeParseLog : () -> Any {
    override fun invoke(): Any {
        return "node 节点解析>>>>>"
    }
}
