/*
 * Holds the realtime analytics setup in a StateFlow. Collectors see the setup as soon as it is
 * assigned, and reading value gives the current setup or null.
 */
package config

import analytics.realtime.RealTimeEventEngine
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The realtime analytics setup, once it has started: null until then, so events logged before it
 * (questionnaire answers) are dropped.
 */
object ConfigStore {
    val config = MutableStateFlow<Config?>(null)

    /** What the realtime event channel was started with: [analytics] sends the events. */
    class Config(val analytics: RealTimeEventEngine)
}
