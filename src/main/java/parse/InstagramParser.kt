/*
 * Deserialises the raw response straight into InsPostData with GsonUtils and reports it with code
 * 2000, without checking its content.
 */
package parse

import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.ump.ins.data.InsPostData
import com.blankj.utilcode.util.GsonUtils
import http.ParseResult

class InstagramParser : SocialParser {
    override val appType: AppType = AppType.INSTAGRAM

    override fun parse(linkUrl: String, raw: String): ParseResult<InsPostData> {
        return ParseResult(linkUrl, 2000, "success", GsonUtils.fromJson(raw, InsPostData::class.java))
    }
}
