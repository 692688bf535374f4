/*
 * A plain holder whose fields Java and ParseProcessHelper read directly. The helper orders items
 * by priority, highest first. It treats a timeout of 0 or less as no limit, and a toNextWaitTime
 * of 0 or less as waiting for the full timeout.
 */
package app.parse.pipeline

/**
 * One entry of a parse chain as the remote config describes it: which parser to run (key), its
 * priority, how long to wait for it (timeout, ms), how long to wait before starting the next entry
 * beside it (toNextWaitTime, ms) and whether it must run even after another entry has succeeded.
 */
class ParseProcessConfig(
    @JvmField val key: String,
    @JvmField val priority: Int,
    @JvmField val timeout: Long,
    @JvmField val toNextWaitTime: Long,
    @JvmField val mustParse: Boolean,
) {
    override fun toString(): String =
        "ParseProcessConfig(key=$key, priority=$priority, timeout=$timeout, toNextWaitTime=$toNextWaitTime, mustParse=$mustParse)"
}
