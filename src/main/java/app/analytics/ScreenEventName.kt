package app.analytics

import app.events.ScreenEvent

/** The screen's name as events carry it: lower case, e.g. SETTINGS_PAGE gives "settings_page". */
val ScreenEvent.eventName: String
    get() = name.lowercase()
