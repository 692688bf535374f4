/*
 * Declares typed getters for remote configuration values, each bound to its key by the ConfigKey
 * annotation; the values are read by whatever processes that annotation. Return types range from
 * flags and counts to string lists, maps, script strings and structured config beans. Some method
 * names differ from their keys, so search by key string when tracing a value.
 */
package selnevia.instagram.video.downloader.photo.remoteconfig

import config.ConfigKey
import selnevia.instagram.video.downloader.photo.guide.GuideVideoConfig
import selnevia.instagram.video.downloader.photo.parse.InsBrowserParserConfigBean
import selnevia.instagram.video.downloader.photo.themes.config.SkinConfig
import selnevia.instagram.video.downloader.photo.themes.config.SkinLanguageConfig
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareConfig
import java.util.LinkedHashMap

interface RemoteConfigService {

    @ConfigKey("cold_start_extra_enable")
    fun coldStartExtraEnable(): Boolean

    @ConfigKey("welfare_config")
    fun welfareConfig(): WelfareConfig

    /**
     * Uses the same "welfare_config" key as welfareConfig, returning the raw value as an ordered,
     * untyped map.
     */
    @ConfigKey("welfare_config")
    fun welfareConfigMap(): LinkedHashMap<String, Any>

    @ConfigKey("force_close_fhd_list")
    fun forceCloseFHDList(): List<String>

    @ConfigKey("force_upload_log_list")
    fun forceUploadLog(): List<String>

    @ConfigKey("floating_free_download_count")
    fun floatingFreeDownloadCount(): Long

    @ConfigKey("log_collect")
    fun needLogCollect(): Boolean

    @ConfigKey("fhd_close_times")
    fun fhdCloseTimes(): Long

    @ConfigKey("skin_language_config")
    fun skinLanguageConfig(): Map<String, SkinLanguageConfig>

    @ConfigKey("skin_config")
    fun skinConfigList(): List<SkinConfig>

    @ConfigKey("detect_ins_js")
    fun getBrowserJSDetect(): String

    @ConfigKey("guide_video_config")
    fun guideVideoConfig(): GuideVideoConfig

    @ConfigKey("ins_parse_api_ua")
    fun insParseApiUA(): String

    @ConfigKey("ins_browser_parser_config")
    fun insBrowserParserConfig(): InsBrowserParserConfigBean

    @ConfigKey("use_web_parse")
    fun useWebParse(): Boolean

    @ConfigKey("web_parse_timeout")
    fun webParseTimeout(): Long

    @ConfigKey("ttd_server_parse_url")
    fun ttdServerParseRequestUrl(): String

    @ConfigKey("media_saver_js_parse_modules")
    fun ixveVexJsParseModules(): String

    @ConfigKey("media_saver_js_parse_chain")
    fun ixveVexJsParseChain(): String

}
