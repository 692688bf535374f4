/*
 * Returns, when invoked, a fixed parseWebContent currMedia message; it takes no inputs.
 */
package app.parselog

class SpecialAdaptLog : () -> Any {
    override fun invoke(): Any {
        return "特殊适配 parseWebContent::::: currMedia "
    }
}
