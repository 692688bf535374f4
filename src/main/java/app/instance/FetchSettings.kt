/*
 * Holds the remote-config fetch interval, copied once from its Builder.
 */
package app.instance

/** Settings of the remote-config fetch, built from a [Builder]. */
class FetchSettings(builder: Builder) {
    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds

    class Builder {
        /**
         * Defaults to 43200 seconds, which is 12 hours, between fetches.
         */
        var minimumFetchIntervalInSeconds: Long = 43200L
            private set

        /**
         * Returns the builder so calls can be chained.
         */
        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder {
            minimumFetchIntervalInSeconds = seconds
            return this
        }
    }
}
