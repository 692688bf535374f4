package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * One option of the sort dialog: its title and a check mark shown while it is the chosen one.
 */
class DownloadSortItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The views of the row. */
    class Binding(val titleView: TextView, val checkView: ImageView)

    val binding: Binding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        val vertical = (14 * density).toInt()
        setPadding((16 * density).toInt(), vertical, (16 * density).toInt(), vertical)
        val title = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val check = AppCompatImageView(context).apply {
            setImageResource(android.R.drawable.checkbox_on_background)
            visibility = INVISIBLE
        }
        val size = (20 * density).toInt()
        addView(check, LayoutParams(size, size))
        binding = Binding(title, check)
    }

    fun setSelectStatus(selected: Boolean) {
        isSelected = selected
        binding.checkView.visibility = if (selected) VISIBLE else INVISIBLE
    }
}
