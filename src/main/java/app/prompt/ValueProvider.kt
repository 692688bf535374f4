/*
 * Single-method supplier that returns an AdController of any type argument, or null.
 */
package app.prompt

import ad.core.AdController

fun interface ValueProvider {
    fun provide(): AdController<*>?
}
