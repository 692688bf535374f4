/*
 * Adapts an index-taking click callback into a no-argument action bound to one index.
 */
package aigc.hottemplate

class IndexClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
