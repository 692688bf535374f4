/*
 * Immutable value pairing a nullable result with two elapsed-time counts, jsElapsedTime and
 * netElapsedTime.
 */
package jsbridge

data class JsEvalResult(
    val jsElapsedTime: Long,
    val netElapsedTime: Long,
    val result: Any?,
)
