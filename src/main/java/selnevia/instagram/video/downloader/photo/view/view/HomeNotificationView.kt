package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.NotificationBinding
import instagram.video.downloader.story.saver.ig.R

/**
 * The tip card that slides in under the home action bar. It holds the notification layout and
 * stays hidden until the home shows a tip in it.
 */
class HomeNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: NotificationBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.notification, this, true)

    init {
        visibility = GONE
    }
}
