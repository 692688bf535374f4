/*
 * Saves each non-empty user name a flow emits into preferences. The first time one is stored while
 * logged in from the saved-items menu source, it opens that user's saved page.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import app.core.Prefs

class LoginNameCollector(private val activity: BrowserActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            // Read before the write below, so previousName holds the name stored before this
            // emission.
            val previousName = Prefs.getStringWithDefault(AppContextHolder.context, "key_login_user_name", "") ?: ""
            Prefs.putString2(AppContextHolder.context, "key_login_user_name", value)
            // First login seen while saving: open the user's saved page
            if (BrowserActivity.loggedInFlag.value && previousName.isEmpty()) {
                if (activity.fromSource == "main_menu_ig_save") {
                    withContext(Dispatchers.Main) {
                        SavedPageLoader(activity, value).load()
                    }
                }
            }
        }
    }
}
