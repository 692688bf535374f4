/*
 * Holds one optional callback that callers set and invoke.
 */
package app.listener

/** Called when the preview is swiped to another item, when something has set it. */
object ExpiredListener {
    var callback: (() -> Unit)? = null
}
