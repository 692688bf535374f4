/*
 * Chooses the page-ready script from the remote config key ready_js and falls back to the bundled
 * js/ready.min.js asset when that value is empty. It then posts a ReadyScriptInjector with the
 * script to the main handler. load blocks on asset reads, so BrowserActivity runs it on an IO
 * coroutine at each page start.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import browser.ReadyScriptInjector
import selnevia.instagram.video.downloader.photo.app.App
import java.io.ByteArrayOutputStream
import logging.AppLogger
import app.core.RemoteConfig as ConfigUtils
import webview.BrowserWebView

/** Loads the page-ready script (remote config first, bundled asset otherwise) and injects it on the main thread. */
class ReadyScriptLoader(
    private val activity: BrowserActivity,
    private val webView: BrowserWebView
) {

    fun load() {
        val configScript = ConfigUtils.getString("ready_js", "")
        AppLogger.d { "ready_js from config, length: ${configScript.length}" }
        var scriptContent = configScript
        if (scriptContent.length <= 0) {
            val input =
                activity.resources.assets.open("js/ready.min.js")
            val buffer = ByteArrayOutputStream()
            val chunkSize = 8192
            val temp = ByteArray(chunkSize)
            while (true) {
                val bytesRead = input.read(temp)
                if (bytesRead == -1) {
                    break
                }
                buffer.write(temp, 0, bytesRead)
            }
            // toString decodes the bytes with the platform default charset.
            val scriptString = buffer.toString()
            buffer.close()
            scriptContent = scriptString
        }
        App.mainHandler.post(ReadyScriptInjector(0, this.webView, scriptContent))
    }
}
