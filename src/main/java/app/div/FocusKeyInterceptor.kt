/*
 * Declares two Boolean checks a focus handler reports: whether it can handle input, and whether it
 * is enabled.
 */
package app.div

import layout.j_2

interface FocusKeyInterceptor : j_2 {
    fun canHandle(): Boolean
    fun isEnabled(): Boolean
}
