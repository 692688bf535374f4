package app.windowcontrol

import app.config.RegionUtils
import com.android.now.windowcontrol.WindowShowStatus
import com.android.now.windowcontrol.model.WindowShowConfig

/**
 * The country lookup runs only when invoked, so it costs nothing unless the message is built.
 */
class LazyLogMessage(
    private val status: WindowShowStatus,
    private val config: WindowShowConfig,
    private val checkShowCountries: Boolean
) : () -> String {
    override fun invoke(): String {
        val currentCountry = RegionUtils.getCurrentCountry(
            WindowControlManager.appContext
        )
        return "${status.windowType} checkShowCountries:${checkShowCountries}," +
                "currentCountry:${currentCountry}|configCountries:${config.showCountries}"

    }

}
