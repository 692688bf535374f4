/*
 * Facade whose methods pass their arguments unchanged to InsParser and return its result, so
 * behaviour, threading and errors are InsParser's. buildEmbedUrl returns the Request that
 * doNoLogin1 takes, and handle404WithJsonInterface takes that call's ParseResult with the same
 * site, link and flags. The Throws annotation lets Java callers catch the InterruptedException
 * from the embed fetch.
 */
package app.config3

import com.synerix.android.ump.ins.data.InsPostData
import http.ParseResult
import okhttp3.Request

/**
 * The no-login client of the native parsers: the embed page request and its parse, the fix-up of
 * videos without a URL, and the post pages tried by shortcode. The work is InsParser's; these are
 * the calls the parsers make.
 */
object InstagramClient {

    /** The request for the captioned embed page of a post or reel link. */
    fun buildEmbedUrl(link: String): Request = InsParser.buildEmbedRequest(link)

    /** Fetches and parses the embed page; code 2000 on success. */
    @Throws(InterruptedException::class)
    fun doNoLogin1(request: Request, site: String, isPost: Boolean, isReel: Boolean): ParseResult<InsPostData> =
        InsParser.fetchEmbed(request, site, isPost, isReel)

    /** Fills the video URLs that the embed page left empty from the post's own pages. */
    fun handle404WithJsonInterface(
        result: ParseResult<InsPostData>,
        site: String,
        link: String,
        isPost: Boolean,
        isReel: Boolean,
    ): ParseResult<InsPostData> = InsParser.resolveEmptyVideo(result, site, link, isPost, isReel)

    /** Parses the post from its pages, tried in the order of candidatePostUrls; null when none gives its media. */
    fun parseByShortcode(site: String, shortcode: String, isPost: Boolean, isReel: Boolean, current: InsPostData?): InsPostData? =
        InsParser.mergePrefetchedData(site, shortcode, isPost, isReel, current)

    /**
     * Returns InsParser.reelUrls unchanged, so that list's order is the order of the candidates.
     */
    fun candidatePostUrls(shortcode: String): List<String> = InsParser.reelUrls(shortcode)
}
