package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame that holds a banner or native ad inside a screen, a menu or a dialog. Callers only
 * show, hide and search it like any FrameLayout.
 */
class ScreenFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
