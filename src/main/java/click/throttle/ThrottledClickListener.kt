/*
 * Implements View.OnClickListener and stores a debounce interval in milliseconds, an optional
 * delegate and a target view.
 */
package click.throttle

import android.view.View

/**
 * 点击事件监听器包装类
 */
class ThrottledClickListener(
  val debounceMillis: Int,
  val delegate: View.OnClickListener?,
  val target: View
) : View.OnClickListener {
  override fun onClick(p0: View?) {
  }
}
