/*
 * Receives the exception for a share that failed or had nothing to share.
 */
package share

interface ExceptionCallback {
    fun onError(e: Exception)
}
