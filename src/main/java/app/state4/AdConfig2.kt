/*
 * Holds ad settings, and its shared instance decides whether AdStateHolder notifies the monitor.
 */
package app.state4

class AdConfig2(
    val enabled: Boolean,
    val settings: ConfigSettings,
    listener: ConfigListener,
) {
    class ConfigSettings

    class ConfigListener

    companion object {
        var instance: AdConfig2? = null
    }
}
