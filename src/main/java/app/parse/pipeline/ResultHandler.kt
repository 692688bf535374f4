/*
 * Receives a parser run's outcome. Implementers write onSuccess and onFailure, and onParsed and
 * onFailed only forward to them with the same lists.
 */
package app.parse.pipeline

/**
 * Hears the end of one parser run: its result with the items that failed and succeeded on the
 * way, or the failed items.
 */
interface ResultHandler {
    fun onSuccess(data: Any, failProcessList: List<ParseProcessItem>, successProcessList: List<ParseProcessItem>)

    fun onFailure(failProcessList: List<ParseProcessItem>)

    fun onParsed(data: Any, failProcessList: List<ParseProcessItem>, successProcessList: List<ParseProcessItem>) =
        onSuccess(data, failProcessList, successProcessList)

    fun onFailed(failProcessList: List<ParseProcessItem>) = onFailure(failProcessList)
}
