/*
 * Pairs one configured chain entry with the outcome of a single run; toString shows the entry's
 * key.
 */
package app.parse.pipeline

/**
 * One run of a chain entry. failCode tells why it failed: FAIL_UNSUPPORTED when no parser under
 * its key accepts the link, FAIL_TIMEOUT when its parser did not answer within the timeout,
 * FAIL_PARSE when the parser reported a failure, FAIL_ERROR when it threw.
 */
class ParseProcessItem(@JvmField val parseProcessConfig: ParseProcessConfig) {
    @JvmField
    @Volatile
    var failCode: Int = -1

    override fun toString(): String = parseProcessConfig.key

    companion object {
        const val FAIL_UNSUPPORTED = 1
        const val FAIL_TIMEOUT = 2
        const val FAIL_PARSE = 3
        const val FAIL_ERROR = 4
    }
}
