/*
 * Reads theme attributes from a Context as a color or as a resource id. Also installs
 * ThrottledClickListener wrappers on views.
 */
package click.throttle

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes

object ThemeUtils {
    /**
     * 获取当前主题的属性值
     *
     * @param context Context
     * @param attr    attr
     * @return int
     */
    fun getThemeColor(context: Context, attr: Int): Int {
        // With a null AttributeSet, attr is resolved from the context's theme. Index 0 is the only
        // attribute requested, and 0 is returned when it has no color.
        val typedArray = context.obtainStyledAttributes(null, intArrayOf(attr))
        try {
            return typedArray.getColor(0, 0)
        } finally {
            // The finally block recycles the TypedArray even if getColor throws.
            typedArray.recycle()
        }
    }

    /**
     * 获取由有属性的资源ID
     *
     * @param context 上下文
     * @param attr    attr
     * @return 资源ID
     */
    fun getThemeResourceId(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        // Passing true follows references to the final value. If the attribute is missing,
        // resourceId stays at its default of 0.
        theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    @JvmField
    var lastTimestamp: Long = 0
    // 二次封装点击事件监听器
    fun setTrackedClickListener(
        debounceMillis: Int, delegate: View.OnClickListener?,
        target: View
    ) {
        // Replaces any listener already on target with a wrapper that holds the interval, the
        // delegate and the target.
        target.setOnClickListener(
            ThrottledClickListener(
                debounceMillis,
                delegate,
                target
            )
        )
    }
}
