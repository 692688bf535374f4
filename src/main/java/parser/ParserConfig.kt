/*
 * Holds the parser's settings as immutable values, with millisecond delays that default to zero,
 * plus one shared instance.
 */
package parser

/**
 * The web parser's remote settings ("parser_config"): whether it is on, and the delays of its
 * helper and of its queries. Read once at start; [instance] stays null until then.
 */
data class ParserConfig(
    val isOpen: Boolean,
    val helperConfig: HelperConfig,
    val queryConfig: QueryConfig,
) {
    /** Delays of the parse helper, in ms: before it starts, after a success, after a failure. */
    data class HelperConfig(
        val startDelay: Long = 0L,
        val successDelay: Long = 0L,
        val failDelay: Long = 0L,
    )

    /** The parser's query timeout and the interval between queries, in ms. */
    data class QueryConfig(
        val timeout: Long = 0L,
        val interval: Long = 0L,
    )

    companion object {
        /**
         * Volatile, so an instance set on one thread is seen by readers on any other. Readers must
         * still allow for null.
         */
        @Volatile
        var instance: ParserConfig? = null
    }
}
