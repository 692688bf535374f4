/*
 * Reads the list element at each index, then returns null regardless.
 */
package aigc.create

class ListItemGetterLambda(
    private val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]

        return null
    }
}
