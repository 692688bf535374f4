/*
 * Returns one of six values, picked by arg: a list's size, a log line for a browser load, the next
 * value from a ValueIterator as text, a log line for deleting a timeline node, the inverse of a
 * toggle's enabled state, or a window's user-id check message. Any arg outside 0 to 4 takes the
 * window-status case.
 */
package app.fendaren

import app.state.ToggleState
import app.util.ValueIterator
import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus
import selnevia.instagram.video.downloader.photo.timeline.data.bean.InsTimelineNode

class LogMessageLambda(private val data: Any?, private val arg: Int): Function0<Any> {
    override fun invoke(): Any {
        when (arg) {
            0 -> {
                data as List<*>
                return data.size
            }
            1 -> {
                data as String
                return "BrowserTT:: load: url: $data"
            }
            2 -> {
                data as ValueIterator
                return data.next().toString()
            }
            3 -> {
                data as InsTimelineNode
                return "TimelineTT:: deleteNoUseTimelineNode: insTimelineNode: $data"
            }
            4 -> {
                data as ToggleState
                return !data.isEnabled()
            }
            else -> {
                data as WindowShowStatus
                return "${data.windowType} checkShowUserIds:true|notConfigured"
            }
        }
    }

}
