/*
 * Hosts the skin selection screen and logs enter and exit events that both carry the source the
 * user came from. onCreate runs the app's startup first. It then stores the source extra in the
 * view model, so both events can read it there. Last, it starts clearing the skin flag.
 */
package selnevia.instagram.video.downloader.photo.themes.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import app.core.OneShotRunner
import app.download.EventAgent
import app.init2.AppScopeHolder
import app.init2.AppStartup
import app.skin.AppDispatchers
import app.theme.preview.ThemeScreen
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity
import kotlinx.coroutines.launch

class ThemeSkinSelectActivity : BaseComposeActivity() {

    companion object ThemeSkinSelectLauncher {

        fun launch(activity: Activity, from: String?) {
            activity.startActivity(Intent(activity, ThemeSkinSelectActivity::class.java).apply {
                putExtra("from_key", from)
            })
        }
    }

    private val viewModel: ThemeSkinViewModel by viewModels()

    private val lifecycleObserver = OneShotRunner()

    @Composable
    override fun Content() {
        ThemeScreen(viewModel) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system may recreate this page in a new process, past the launcher and the home; the
        // app's second init starts the skin collectors that load the skins.
        AppStartup.init()
        // A missing extra becomes an empty string, and the exit event in onDestroy reuses this
        // same value.
        viewModel.from = intent.getStringExtra("from_key").orEmpty()
        EventAgent.logEvent("theme_skin_page_enter", bundleOf("from" to viewModel.from))
        lifecycle.addObserver(lifecycleObserver)
        // Launched on AppScopeHolder.scope, not on a scope owned by this activity or its view
        // model.
        AppScopeHolder.scope.launch {
            AppDispatchers.clearSkinFlag()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventAgent.logEvent("theme_skin_page_exit", bundleOf("from" to viewModel.from))
    }

}
