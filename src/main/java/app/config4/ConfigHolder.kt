/*
 * Holds a ChannelHandle as a read-only property and nothing more.
 */
package app.config4

import analytics.realtime.ChannelHandle

class ConfigHolder(val config: ChannelHandle) {
}
