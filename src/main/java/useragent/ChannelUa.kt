/*
 * Reads and writes the two user-agent strings kept in UserAgents; nothing is stored here, so every
 * access goes straight to that holder.
 */
package useragent

import app.network.UserAgents

/** The user agents of the two channels: the in-app browser and the app's API calls. */
object ChannelUa {
    var browser: String
        get() = UserAgents.browserUserAgent
        set(value) {
            UserAgents.browserUserAgent = value
        }

    var `interface`: String
        get() = UserAgents.interfaceUserAgent
        set(value) {
            UserAgents.interfaceUserAgent = value
        }
}
