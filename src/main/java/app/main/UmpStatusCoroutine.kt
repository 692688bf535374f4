/*
 * Asks the provider's UMP manager to check consent for the activity, passing 10 000L.
 */
package app.main

import advert.provider
import selnevia.instagram.video.downloader.photo.main.MainActivity

suspend fun checkUmpStatus(
    activity: MainActivity,
) {
    val manager = provider.umpManager.value

    manager.checkConsent(activity, 10_000L)
}
