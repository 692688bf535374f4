/*
 * Supplies the fixed key string under which window control looks up the ad-free paywall's
 * settings.
 */
package app.adfree

import com.android.now.windowcontrol.model.WindowShowKey

/** The window-control key of the ad-free paywall; the ad-free product config's window config goes under it. */
object AdFreeWindowKey : WindowShowKey {
    override val key: String = "subscription_ad_free"
}
