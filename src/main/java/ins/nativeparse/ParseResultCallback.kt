/*
 * Adapts a nested pipeline's callback to an outer ResultHandler. Whichever list is reported,
 * success or fail, gets this provider's process item inserted at the front before forwarding.
 */
package ins.nativeparse

import app.parse.pipeline.ParseCallback
import app.parse.pipeline.ParseProcessItem
import app.parse.pipeline.ResultHandler
import com.synerix.android.ump.ins.data.InsPostData
import http.ParseResult

class ParseResultCallback(
    val callback: ResultHandler,
    val processor: ParseProcessItem
) : ParseCallback<ParseResult<InsPostData>> {

    override fun onSuccess(
        data: ParseResult<InsPostData>,
        failProcessList: List<ParseProcessItem>,
        successProcessList: ArrayList<ParseProcessItem>
    ) {
        // Copies first, so the list passed in is left unchanged, and index 0 keeps the outer item
        // ahead of the inner ones.
        val successList = ArrayList(successProcessList)
        successList.add(0, processor)
        callback.onSuccess(data, failProcessList, successList)
    }

    override fun onFailure(failProcessList: ArrayList<ParseProcessItem>) {
        val failList = ArrayList(failProcessList)
        failList.add(0, processor)
        callback.onFailure(failList)
    }
}
