/*
 * Wraps RequestExecutor for timeline pages. execute runs the request on NetworkLoader's client
 * with the given parser and keeps the code and message, while data that is not an InsProfileRecord
 * becomes null. Example for hasMore: code 2000 with 12 posts and cursor "abc" gives true, but the
 * same page with cursor "null" or no posts gives false.
 */
package parsing

import app.ins.profile.InsProfileRecord
import font.RequestExecutor
import network.NetworkLoader
import okhttp3.Request

/**
 * Loads one timeline page: runs the request with the app's client and hands the page text to the
 * page parser (UserTimelineParser, TimelinePageParser), which makes the record.
 */
object ParseExecutor {

    /** A loaded page: its status code (2000 on success), message and record. */
    class Result(val code: Int, val msg: String, val data: InsProfileRecord?) {
        /** Whether a further page can be loaded: the page was read, had posts, and gave a next cursor. */
        fun hasMore(): Boolean =
            code == 2000 && data?.mediaItems?.isNotEmpty() == true && !data.cursor.isNullOrEmpty() && data.cursor != "null"
    }

    fun execute(request: Request, parser: (String) -> Any): Result {
        val result = RequestExecutor.execute(request, NetworkLoader.client(), parser)
        return Result(result.code, result.msg, result.data as? InsProfileRecord)
    }

    /** A page that could not be asked for, with its code and reason. */
    fun failure(code: Int, url: String, message: String): Result = Result(code, "$message ($url)", null)
}
