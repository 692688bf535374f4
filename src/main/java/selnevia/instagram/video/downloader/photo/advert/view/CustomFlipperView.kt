/*
 * ViewFlipper that remembers whether flipping was started and resumes it whenever its window
 * becomes visible again, pausing it otherwise.
 */
package selnevia.instagram.video.downloader.photo.advert.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper

class CustomFlipperView(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {
    /**
     * Set to true by startFlipping; nothing in this class sets it back to false.
     */
    private var flipping: Boolean = false

    // 窗口可见时恢复已启动的轮播，否则暂停
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE && flipping) {
            startFlipping()
        } else {
            super.stopFlipping()
        }
    }

    override fun startFlipping() {
        super.startFlipping()
        flipping = true
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
