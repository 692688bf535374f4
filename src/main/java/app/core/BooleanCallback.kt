/*
 * Callback that delivers a single true or false result.
 */
package app.core

interface BooleanCallback {
    fun onResult(res: Boolean)
}
