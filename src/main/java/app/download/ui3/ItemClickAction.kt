/*
 * Binds one item to a click callback as a no-argument function for the card's click.
 */
package app.download.ui3

internal class ItemClickAction(
    private val onClick: (MediaSelectItem) -> Unit,
    private val item: MediaSelectItem,
) : Function0<Unit> {

    override fun invoke() {
        onClick(item)
    }
}
