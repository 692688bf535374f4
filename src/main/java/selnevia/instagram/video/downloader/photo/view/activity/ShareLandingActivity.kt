package selnevia.instagram.video.downloader.photo.view.activity

import android.content.Intent
import android.os.Bundle
import app.ui.handlers.ShareIntentExtrasCopier
import selnevia.instagram.video.downloader.photo.main.MainActivity

/**
 * The target of "share to" (text/plain, e.g. a post link): hands the shared extras and data on
 * to the home, which parses the link, and closes itself.
 */
class ShareLandingActivity : BaseCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val next = Intent(this, MainActivity::class.java)
        next.action = intent?.action
        next.type = intent?.type
        ShareIntentExtrasCopier(this).invoke(next)
        next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(next)
        finish()
    }
}
