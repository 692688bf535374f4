package story.network

import app.config3.InsDetectHelper
import app.parse.pipeline.ParseCallback
import app.parse.pipeline.ParseInfo
import app.parse.pipeline.ParseProcessItem
import app.state4.LinkHandler
import com.google.gson.Gson
import com.synerix.android.ump.ins.data.InsPostData
import http.ParseResult
import logging.AppLogger

internal class StoryResultFallback(
    private val parseLink: String,
    private val callback: LinkHandler,
) {

    fun run() {
        // getStoryResult: the link goes through the app's own parse chain; the post it yields is
        // the content reported back.
        var content: String? = null
        InsDetectHelper.buildSourceBundle()?.runParse(ParseInfo(parseLink, from = "story_helper"), object : ParseCallback<ParseResult<InsPostData>> {
            override fun onSuccess(data: ParseResult<InsPostData>, failProcessList: List<ParseProcessItem>, successProcessList: ArrayList<ParseProcessItem>) {
                if (!data.data?.nodes.isNullOrEmpty()) content = Gson().toJson(data.data)
            }

            override fun onFailure(failProcessList: ArrayList<ParseProcessItem>) {}
        })
        if (content != null) {
            callback.invoke(true, content)
            return
        }
        AppLogger.log {
            "Error 没有解析到图片或者视频"
        }
        // No image or video: a failure, with no result attached.
        callback.invoke(false, null)
    }
}
