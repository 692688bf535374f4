/*
 * Returns null for any argument; the shared NULL_LAMBDA makes IndexedItemMapper return null for
 * every grid index.
 */
package app.membercenter.ui

class NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        val NULL_LAMBDA = NullLambda()
    }
}
