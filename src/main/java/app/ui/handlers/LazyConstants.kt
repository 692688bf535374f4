/*
 * Holds a Lazy whose value comes from invoking BrowserActivityNameList on first access.
 */
package app.ui.handlers

object LazyConstants {
    val instance = lazy(BrowserActivityNameList())
}
