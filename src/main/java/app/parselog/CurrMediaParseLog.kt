/*
 * Returns, when invoked, a fixed short currMedia message; it takes no inputs.
 */
package app.parselog

class CurrMediaParseLog : () -> Any {
    override fun invoke(): Any {
        return "currMedia 解析"
    }
}
