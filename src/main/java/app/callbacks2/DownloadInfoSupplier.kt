/*
 * A no-argument callback whose mode picks one of three jobs over three untyped captured values.
 * Mode 0 hands an XML pull parser, a Wl and a BooleanRef to Wl.a and returns its result. Mode 1
 * and any other mode build log text. Each branch casts the captured values, so values of the wrong
 * type for the mode throw ClassCastException.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import com.inmobi.media.Wl
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleRecord
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser
import app.download4.DownloadTask

class DownloadInfoSupplier(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val xmlPullParser = first as XmlPullParser
                val parser = second as Wl
                val parseInfo = third as Ref.BooleanRef
                return Wl.a(xmlPullParser, parser, parseInfo)
            }

            1 -> {
                val currentUrl = first as String
                val downloadTask = second as DownloadTask
                val listener = third as MutableState<Any?>
                // The state value must be a non-null Boolean, or this cast throws.
                val isUpdate = listener.value as Boolean
                val mediaUrl = downloadTask.mediaInfo.url
                // The url part prints true only when the captured url equals the task's media url.
                return "current download update: " + isUpdate + " url: " + (currentUrl == mediaUrl)
            }

            else -> {
                val type = first as String
                val items = second as ArrayList<*>
                val picked = third as AigcModuleRecord
                val count = items.size
                val uniqueId = picked.uniqueId
                // An empty uniqueId falls back to the title, so type "video", 3 items, uniqueId ""
                // and title "X" give "[Create] picked from recommend [video]: 3, module=X".
                val moduleId = if (uniqueId.length == 0) picked.title else uniqueId
                return StringBuilder().append("[Create] picked from recommend [").append(type).append("]: ").append(count).append(", module=").append(moduleId).toString()
            }
        }
    }
}
