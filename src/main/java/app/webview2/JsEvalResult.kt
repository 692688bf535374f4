/*
 * Holds a script evaluation's result together with its script and network elapsed times. Equality,
 * hashing and text output all use these three fields.
 */
package app.webview2

class JsEvalResult(
    val result: Any?,
    val jsElapsedTime: Long,
    val netElapsedTime: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsEvalResult) return false
        if (jsElapsedTime != other.jsElapsedTime) return false
        if (netElapsedTime != other.netElapsedTime) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields equals compares, with a 31 multiplier; a null result adds 0.
        var hash = jsElapsedTime.hashCode()
        hash = hash * 31 + netElapsedTime.hashCode()
        return hash * 31 + (result?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "JsEvalResult(jsElapsedTime=$jsElapsedTime, netElapsedTime=$netElapsedTime, result=$result)"
}
