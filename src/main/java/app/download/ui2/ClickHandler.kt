/*
 * Dispatches a one-argument callback by type code: 0 calls the wrapped no-argument function, and
 * any other code opens VipUpgradeActivity from the HeaderAdapter's activity with the extra "from"
 * set to "settings".
 */
package app.download.ui2

import android.content.Intent
import android.view.View
import app.settings.list.HeaderAdapter
import selnevia.instagram.video.downloader.photo.purchase.ui.VipUpgradeActivity

class ClickHandler(
    private val target: Any,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                // Each cast throws ClassCastException when target or arg does not match what this
                // branch expects.
                target as Function0<Unit>
                arg as Boolean
                target.invoke()
            }

            else -> {
                target as HeaderAdapter
                arg as View
                val context = target.activity
                val intent = Intent(context, VipUpgradeActivity::class.java).apply {
                    putExtra("from", "settings")
                }
                context.startActivity(intent)
            }
        }

    }
}
