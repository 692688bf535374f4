/*
 * SpiderExecutor.parseUrl needs the App itself, so a context that is not the App, or null, gets an
 * immediate 10005 result with the url and no post, and the spider never runs. Any other context is
 * passed through with the url, config and parse function unchanged.
 */
package app.spider.chain

import android.content.Context
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.jsspider.SpiderConfig
import http.ParseResult
import selnevia.instagram.video.downloader.photo.app.App

/** Runs one JS spider on a link and reads its output into a post. */
object SpiderChain {

    /**
     * The spider's result: 2000 with the post that parse made of the script's output, 10002 when
     * it gave nothing usable, 10005 when the app has not started.
     */
    suspend fun parse(
        app: Context?,
        url: String,
        config: SpiderConfig,
        parse: (String) -> InsPostData?,
    ): ParseResult<InsPostData> {
        val host = app as? App ?: return ParseResult(url, 10005, "app not started", null)
        return SpiderExecutor.parseUrl(host, url, config, parse)
    }
}
