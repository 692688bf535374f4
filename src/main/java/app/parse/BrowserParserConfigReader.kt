package app.parse

import config.AppConfigHolder
import ins.browser.InsBrowserConfig

/** Reads the hidden-WebView parser's settings from remote config ("ins_browser_parser_config"). */
object BrowserParserConfigReader {
    /** The settings, or null when remote config has none that can be read. */
    fun readBrowserParserConfig(): InsBrowserConfig? =
        runCatching { AppConfigHolder.getConfig().insBrowserParserConfig().toInsBrowserConfig() }.getOrNull()
}
