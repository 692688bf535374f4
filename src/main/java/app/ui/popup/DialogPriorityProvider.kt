/*
 * Supplies lazily evaluated values chosen by an integer selector. Selector 0 renders the popup
 * queue one entry per line for debug logging. Selector 1 builds a Room database instance while
 * locking on the database class object. Selector 2 returns a field from the provider held by
 * AwsKeyProviderHolder. Any other selector reads a JSON asset into a string map.
 */
package app.ui.popup

import androidx.room.Room

import app.aigc.cache.AwsKeyProviderHolder

import com.android.now.appcontext.AppContextHolder as NowAppContextHolder
import com.android.now.appcontext.AppContextHolder

import selnevia.instagram.video.downloader.photo.js.BrowserBatchDatabase
import selnevia.instagram.video.downloader.photo.js.DatabaseCallback

import org.json.JSONObject

class DialogPriorityProvider(private val selector: Int): () -> Any? {
    override fun invoke(): Any? {
        return when(selector) {
            0 -> {
                val presetString = buildString {
                    appendLine("popupQueue: [")
                    // Iterates in priority order, so index 0 is the popup that wins when its raw
                    // state shows.
                    for ((index, flow) in DialogPriorityManager.popupQueue.withIndex()) {
                        appendLine("  $index: $flow")
                    }
                    appendLine("]")
                }
                presetString
            }

            1 -> {
                val context = AppContextHolder.appContext
                synchronized(BrowserBatchDatabase) {
                    Room.databaseBuilder(context.applicationContext, BrowserBatchDatabase::class.java, "browser_batch")
                        .addCallback(DatabaseCallback())
                        .allowMainThreadQueries()
                        .build()
                }
            }
            2 -> AwsKeyProviderHolder.getAwsKeyProvider().awsSecretKey
            else -> {
                // A missing asset or malformed JSON yields an empty map instead of throwing.
                try {
                    val json = NowAppContextHolder.getContext().assets
                        .open("image_mapping.json")
                        .bufferedReader()
                        .use { it.readText() }
                    val jsonObject = JSONObject(json)
                    jsonObject.keys().asSequence().associateWith { key -> jsonObject.getString(key) }
                } catch (e: Exception) {
                    emptyMap<String, String>()
                }
            }
        }

    }
}
