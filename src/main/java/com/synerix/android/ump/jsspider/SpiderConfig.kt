/*
 * Describes one spider script and its selection settings. Gson reads it from JSON and also accepts
 * "website" and "spiderJs" as key names, and loadFromAssets builds one from an asset file's text.
 */
package com.synerix.android.ump.jsspider

import com.google.gson.annotations.SerializedName

data class SpiderConfig(
    @SerializedName(value = "name", alternate = ["website"])
    val name: String,
    @SerializedName(value = "js", alternate = ["spiderJs"])
    var js: String = "",
    var weight: Int = 1,
    //second
    var timeout: Int = 20,
    var supportType: String = "all",
    var isMajor: Boolean = false,
) {
    /**
     * The default of 20 seconds gives 20000 ms.
     */
    val timeoutInMs: Long get() = timeout * 1000L

    fun isSupport(supportType: String): Boolean {
        // A spider of type "all" matches every requested type.
        return this.supportType == supportType || this.supportType == "all"
    }

    fun isValid(): Boolean {
        return name.isNotEmpty() && js.isNotEmpty()
    }

    companion object {
        /** A spider whose script is the asset fileName, under the given name. */
        fun loadFromAssets(
            context: android.content.Context,
            fileName: String,
            name: String,
        ): SpiderConfig {
            val content = context.assets.open(fileName).bufferedReader().use { it.readText() }
            return SpiderConfig(name = name, js = content)
        }
    }
}
