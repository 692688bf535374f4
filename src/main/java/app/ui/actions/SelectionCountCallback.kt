/*
 * A single-method callback that passes one integer count, written as a lambda or an object.
 */
package app.ui.actions

/** Receives the number of checked files of the download history's current page. */
fun interface SelectionCountCallback {
    fun invoke(count: Int)
}
