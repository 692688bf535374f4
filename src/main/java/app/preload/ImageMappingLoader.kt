/*
 * Each invoke reads and parses the bundled asset anew.
 */
package app.preload

import com.android.now.appcontext.AppContextHolder
import org.json.JSONObject

/**
 * Reads assets/image_mapping.json: resource entry name to the url of its remote image. A missing
 * or unreadable file gives an empty map.
 */
internal class ImageMappingLoader : () -> Map<String, String> {
    /**
     * The map building sits inside runCatching too, so a bad value or malformed JSON yields an
     * empty map rather than a partial one. use closes the reader.
     */
    override fun invoke(): Map<String, String> = runCatching {
        val json = AppContextHolder.getContext().assets.open("image_mapping.json")
            .bufferedReader(Charsets.UTF_8).use { it.readText() }
        val mapping = JSONObject(json)
        buildMap {
            for (key in mapping.keys()) put(key, mapping.getString(key))
        }
    }.getOrDefault(emptyMap())
}
