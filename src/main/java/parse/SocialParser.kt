/*
 * Each parser names its AppType and turns raw response text for a link into a ParseResult.
 */
package parse

import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.ump.ins.data.InsPostData
import http.ParseResult

interface SocialParser {
    val appType: AppType

    fun parse(linkUrl: String, raw: String): ParseResult<InsPostData>
}
