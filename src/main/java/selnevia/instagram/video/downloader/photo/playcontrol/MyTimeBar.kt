package selnevia.instagram.video.downloader.photo.playcontrol

import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.DefaultTimeBar

/**
 * The seek bar of the preview pages (layouts name it by this class); Media3's DefaultTimeBar
 * does the drawing and scrubbing. PlayerControlView.bind drives it.
 */
open class MyTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DefaultTimeBar(context, attrs, defStyleAttr)
