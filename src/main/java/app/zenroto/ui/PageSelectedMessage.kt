/*
 * A log line built on demand. position and showPlayer are fixed when the message is made, but
 * currentIndex is read from the controller when the line is built.
 */
package app.zenroto.ui

/** Log line of a page selection inside a preview page. */
class PageSelectedMessage(
    private val position: Int,
    private val showPlayer: Boolean,
    private val owner: PreviewLayoutController,
) : () -> Any? {
    override fun invoke(): Any? =
        "PreviewLayoutController:: onPageSelected: position: $position, showPlayer: $showPlayer, currentIndex: ${owner.currentIndex}"
}
