/*
 * Shows the permission guide screen in a translucent activity with the status bar hidden. The
 * theme follows dark or light mode, and the activity closes itself five seconds after creation.
 */
package selnevia.instagram.video.downloader.photo.floating

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.BarHide
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.skin.ThemeManager
import app.floating2.PermissionGuideScreen

class PermissionGuideActivity : BaseCompatActivity(){
    override fun resolveThemeStyle(): Int {
        return if (ThemeManager.isDarkTheme()) R.style.AppTranslucent_Dark
        else R.style.AppTranslucent_Light
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ImmersionBar.with(this)){
            hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            init()
        }
        setContent {
            PermissionGuideScreen(this)
        }
        // The delay runs in lifecycleScope, so leaving earlier cancels it, and finish is not
        // called on a destroyed activity.
        lifecycleScope.launch {
            delay(5 * 1000)
            finish()
        }
    }
}
