/*
 * Base of every parsing strategy: supports decides whether the parser takes a link, and parse does
 * the work and reports through the handler.
 */
package app.parse.pipeline

/**
 * One way of parsing a link. parse runs on a worker thread, may block, and ends by calling the
 * handler once. startTime is the elapsedRealtime at which the chain started this parser.
 */
abstract class Parser<T> {
    abstract fun supports(info: ParseInfo): Boolean

    @Throws(InterruptedException::class)
    abstract fun parse(info: ParseInfo, processItem: ParseProcessItem, startTime: Long, handler: ResultHandler)
}
