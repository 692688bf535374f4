/*
 * Callback interface that reports integer progress, error messages, string results and completion.
 */
package app.state5

interface ItemCallback {
    fun onProgress(progress: Int)
    fun onError(message: String)
    fun onComplete()
    fun onResult(result: String)
}
