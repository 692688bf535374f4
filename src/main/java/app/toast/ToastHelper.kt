/*
 * Shows toast messages either through the shared ToastUtils default maker or through a plain
 * platform Toast that holds a caller-supplied view. The default maker is styled with a custom
 * background and white text, and placed a fixed distance above the bottom edge. String resources
 * are resolved from the current context, or the default context when there is none, and then shown
 * through showText.
 */
package app.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ActivityUtils
import instagram.video.downloader.story.saver.ig.R

object ToastHelper {

    @JvmStatic
    fun showText(content: String?, isLong: Boolean) {
        val toastUtils = ToastUtils.getDefaultMaker()
        toastUtils.setBgResource(R.drawable.bg_custom_toast)
        toastUtils.setTextColor(ColorUtils.getColor(R.color.text_color_white))
        // The shared toast settings only ever switch the long duration on
        if (isLong) {
            toastUtils.setDurationIsLong(true)
        }
        // 100dp is converted to pixels, so on a density-2 screen the toast sits 200px above the
        // bottom edge.
        val offsetY = SizeUtils.dp2px(100f)
        toastUtils.setGravity(Gravity.BOTTOM, 0, offsetY)
        // Null and empty content still produce a visible toast, each with its own placeholder
        // text.
        val text = when {
            content == null -> "toast null"
            content.isEmpty() -> "toast nothing"
            else -> content
        }
        toastUtils.show(text)
    }

    @JvmStatic
    @JvmOverloads
    fun showResText(@StringRes contentRes: Int, isLong: Boolean = false) {
        // Falling back to the default context keeps the resource lookup working when no current
        // context is available.
        val context = AppContextHolder.currentContext() ?: AppContextHolder.defaultContext()
        showText(context.getString(contentRes), isLong)
    }

    @JvmStatic
    fun showView(contentView: View?) {
        // A null view shows nothing.
        contentView ?: return
        // Any exception thrown while building or showing the toast is caught and discarded.
        runCatching {
            val content = (contentView ?: LayoutInflater.from(ActivityUtils.getActivityList().last() as Context)
                .inflate(0, null, false))
            val toast = Toast(AppContextHolder.currentContext() ?: AppContextHolder.defaultContext())
            toast.duration = Toast.LENGTH_LONG
            // Unlike showText, this toast sits at the top with no offset and always uses the long
            // duration.
            toast.setGravity(Gravity.TOP, 0, 0)
            toast.view = content
            toast.show()
        }
    }
}
