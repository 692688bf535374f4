/*
 * Pairs an integer error code with its message.
 */
package ads.error

data class AdErrorInfo(
    val code: Int,
    val message: String,
)
