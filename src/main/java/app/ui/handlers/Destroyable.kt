/*
 * One-method fun interface, so a no-argument lambda can implement onDestroy.
 */
package app.ui.handlers

fun interface Destroyable {
    fun onDestroy()
}
