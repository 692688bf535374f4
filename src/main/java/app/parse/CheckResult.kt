/*
 * Holds one link-check outcome: its source, its parse result type, and an optional url, code,
 * username and duplicate flag; two instances are equal when all six fields match.
 */
package app.parse

import app.download4.TaskSource

class CheckResult(
    val from: TaskSource,
    val type: ParseResultType,
    val url: String ="",
    val code: String = "",
    val username: String = "",
    val isDuplicate: Boolean = false
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckResult) return false
        if (from != other.from) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (code != other.code) return false
        if (username != other.username) return false
        return isDuplicate == other.isDuplicate
    }
    /**
     * Combines the six field hashes with the usual multiplier of 31, in the same order that equals
     * compares them, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = from.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + isDuplicate.hashCode()
        return result
    }
    override fun toString(): String {
        return "CheckResult(from=$from, type=$type, url=$url, code=$code, username=$username, isDuplicate=$isDuplicate)"
    }
}
