/*
 * A one-argument callback whose mode picks the job. Mode 0 forwards a JSON object to U5.a. Mode 1
 * draws a dashed rounded border in a DrawScope. Mode 2 handles the result of a storage permission
 * request. Any other mode tests whether a string holds the captured text.
 */
package app.callbacks2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.download.EventAgent
import app.helpers.LogMessage
import logging.AppLogger as Logger
import app.permission.StoragePermissionHelper
import app.storagelog.MapLogMessage
import app.theme.AppColorScheme
import com.inmobi.media.U5
import org.json.JSONObject

class MultiCaseAction(private val target: Any, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val self = target as U5
                val data = p1 as JSONObject
                return U5.a(self, data)
            }

            1 -> {
                val colors = target as AppColorScheme
                val scope = p1 as DrawScope
                with(scope) {
                    // The stroke is 1dp wide.
                    val dashLength = 1.dp.toPx()
                    val dashGap = 6.dp.toPx()
                    val dashSize = 4.dp.toPx()
                    val radius = 12.dp.toPx()
                    // The rectangle is inset by half the stroke on each side so the whole stroke
                    // stays inside the bounds; at density 2 the stroke is 2px, topLeft is (1,1)
                    // and the size is width-2 by height-2.
                    val top = Offset(dashLength / 2f, dashLength / 2f)
                    val bottom =
                        Size(size.width - dashLength, size.height - dashLength)
                    val corners = CornerRadius(radius, radius)
                    // The first interval is the drawn length and the second the blank length, so
                    // dashes are 6dp long with 4dp gaps.
                    val dashEffect =
                        PathEffect.dashPathEffect(floatArrayOf(dashGap, dashSize), 0f)
                    val strokeStyle = Stroke(
                        width = dashLength,
                        pathEffect = dashEffect
                    )
                    val color = colors.grayText
                    drawRoundRect(
                        color = color,
                        topLeft = top,
                        size = bottom,
                        cornerRadius = corners,
                        style = strokeStyle
                    )
                }
                return Unit
            }

            2 -> {
                val presenter = target as StoragePermissionHelper
                val results = p1 as Map<*, *>
                Logger.tag("storageLogger")
                Logger.log(MapLogMessage(results, 1))
                // The grant is judged by checking the permission again, not by reading the results
                // map, which is only logged.
                if (presenter.hasStoragePermission()) {
                    EventAgent.logEvent("system_storage_dialog_allow", null)
                    Logger.tag("storageLogger")
                    Logger.log(LogMessage(1))
                    val callback = presenter.onGranted
                    // If no onGranted callback is set, nothing further runs after the log.
                    callback?.invoke()
                } else {
                    EventAgent.logEvent("system_storage_dialog_cancel", null)
                    presenter.onDenied()
                }
                return Unit
            }

            else -> {
                val suffix = target as String
                val value = p1 as String
                // Matches anywhere in the string, not only at the end; "MP4" against "clip.mp4"
                // gives true.
                return value.contains(suffix, ignoreCase = true)
            }
        }
    }
}
