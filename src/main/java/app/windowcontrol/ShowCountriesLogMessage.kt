/*
 * Builds a log line about country-based window display lazily. The region lookup only runs when
 * the message is actually invoked.
 */
package app.windowcontrol

import app.config.RegionUtils
import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus
import com.android.now.windowcontrol.model.WindowShowConfig

class ShowCountriesLogMessage(
    private val status: WindowShowStatus,
    private val config: WindowShowConfig,
    private val checkShowCountries: Boolean
) : () -> String {
    override fun invoke(): String {
        val currentCountry = RegionUtils.getCurrentCountry(
            WindowControlManager.appContext
        )
        // The result looks like "<windowType>
        // checkShowCountries:<flag>,currentCountry:<country>|configCountries:<list>".
        return "${status.windowType} checkShowCountries:${checkShowCountries}," +
                "currentCountry:${currentCountry}|configCountries:${config.showCountries}"

    }

}
