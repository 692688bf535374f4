/*
 * ParseProcessHelper calls exactly one of these once per run, on the thread that called runParse,
 * and passes copies of its lists.
 */
package app.parse.pipeline

/**
 * Hears the end of a whole chain run (ParseProcessHelper.runParse): the winning result with the
 * items that failed and those that succeeded, or the failed items alone.
 */
interface ParseCallback<T> {
    fun onSuccess(data: T, failProcessList: List<ParseProcessItem>, successProcessList: ArrayList<ParseProcessItem>)

    fun onFailure(failProcessList: ArrayList<ParseProcessItem>)
}
