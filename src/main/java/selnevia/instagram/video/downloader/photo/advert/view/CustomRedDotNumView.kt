/*
 * Badge view that inflates its row layout into itself and shows a count, hiding the row for zero
 * or negative values.
 */
package selnevia.instagram.video.downloader.photo.advert.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.TitledRowBinding

class CustomRedDotNumView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val binding = TitledRowBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun setColorResource(colorResId: Int) {
        binding.rowLayout.setBackgroundResource(colorResId)
    }

    fun setRedNum(num: Int) = with(binding) {
        rowLayout.isVisible = num > 0
        // Counts above 99 are capped in the text: 150 shows "99+", 42 shows "42".
        titleText.text = if (num > 99) "99+" else "$num"
        dividerView.isGone = true
    }
}
