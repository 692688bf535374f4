/*
 * Click listener that forwards a click only if at least 500 ms of elapsedRealtime have passed
 * since the last forwarded click.
 */
package ui.click

import android.os.SystemClock
import android.view.View

/**
 * 防抖点击事件监听器
 * 用于防止在短时间内多次点击同一个控件
 */
internal class DebouncedClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val intervalMillis: Long = 500

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return
        }
        // Dropped clicks do not reset the window.
        lastClickTime = SystemClock.elapsedRealtime()
        callback(v)
    }
}
