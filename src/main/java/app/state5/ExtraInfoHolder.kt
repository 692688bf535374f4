/*
 * Interface with two operations that take no arguments and return nothing: getExtraInfo and reset.
 */
package app.state5

interface ExtraInfoHolder {
    fun getExtraInfo()
    fun reset()
}
