/*
 * Handles taps on the success banner by dismissing it and opening the AIGC history screen, passing
 * the chosen tab's enum name as an extra when one is set.
 */
package app.aigc.notify

import android.content.Intent
import android.view.View
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.aigc.ui.history.AigcHistoryActivity
import aigc.history.MediaType2

class HistoryClickListener(val tab: MediaType2?) : View.OnClickListener {

    override fun onClick(view: View) {
        AigcBannerNotifier.dismissBanner(view)
        AppContextHolder.run {
            val context = context ?: return
            val intent = Intent(context, AigcHistoryActivity::class.java)
            // A null tab sends no extra.
            if (tab != null) {
                intent.putExtra("extra_initial_tab", tab.name)
            }
            context.startActivity(intent)
        }
    }
}
