/*
 * Gives access to the UserSession singleton and to a single, lazily made LoginData.
 */
package app.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/** The sessions the home reads: the download counters, and whether Instagram is logged in. */
object SessionManager {

    fun userSession(): UserSession = UserSession.get()

    private val loginData by lazy { LoginData() }

    fun loginData(): LoginData = loginData

    /** The Instagram login, as the in-app browser and login page record it. */
    class LoginData {
        /**
         * Converts the browser's logged-in flag flow; the flow is collected only while the
         * LiveData has active observers.
         */
        val loginState: LiveData<Boolean> = BrowserActivity.loggedInFlag.asLiveData()
    }
}
