/*
 * Asks DeviceInfo for the country of the App instance, falling back to the fixed text "UnKnown".
 */
package app.core

import app.device3.DeviceInfo
import selnevia.instagram.video.downloader.photo.app.App

object CountryHelper {
    /** The user's country, upper-case (SIM country, else the locale's), "UnKnown" when none. */
    @JvmStatic
    fun getCountryCode(): String = DeviceInfo.getCountryCode(App.instance) ?: "UnKnown"
}
