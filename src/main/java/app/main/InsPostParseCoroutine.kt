/*
 * Fetches post data for the URL and, only when it isn't null, shows a popup with it on the given
 * activity.
 */
package app.main

import app.parse.FhdManager
import selnevia.instagram.video.downloader.photo.main.MainActivity

class InsPostParseCoroutine(
    private val activity: MainActivity,
    private val postUrl: String,
){
    suspend fun invoke() {
        val fhdPostData = FhdManager.getFhdPostData(postUrl) ?: return
        FhdManager.showFhdPopup(activity, fhdPostData, postUrl)
    }
}
