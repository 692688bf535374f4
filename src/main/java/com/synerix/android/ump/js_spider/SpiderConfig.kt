/*
 * Describes one spider script: its name, JS source, sampling weight, timeout in seconds, supported
 * type and major flag. Gson also accepts "website" and "spiderJs" as the JSON keys for name and
 * js. loadFromAssets builds one from the full text of an asset file.
 */
package com.synerix.android.ump.js_spider

import selnevia.instagram.video.downloader.photo.app.App
import com.google.gson.annotations.SerializedName

data class SpiderConfig(
    @SerializedName(value = "name", alternate = ["website"])
    val name: String,
    @SerializedName(value = "js", alternate = ["spiderJs"])
    var js: String = "",
    var weight: Int = 1,
    //second
    var timeout: Int = 10,
    var supportType: String = "all",
    var isMajor: Boolean = false,
) {
    /**
     * The default of 10 gives 10000; the Long literal does the multiplication in Long.
     */
    val timeoutInMs: Long get() = timeout * 1000L

    fun isSupport(supportType: String): Boolean {
        // A spider whose type is "all" matches every requested type.
        return this.supportType == supportType || this.supportType == "all"
    }

    fun isValid(): Boolean {
        return name.isNotEmpty() && js.isNotEmpty()
    }

    companion object {
        fun loadFromAssets(
            context: App,
            fileName: String,
            name: String,
        ): SpiderConfig {
            val content = context.assets.open(fileName)
                .bufferedReader().use { reader ->
                    reader.readText()
                }
            return SpiderConfig(
                name = name,
                content,
            )
        }
    }
}
