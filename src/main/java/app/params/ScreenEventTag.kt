package app.params

import app.events.ScreenEvent

/** The screen's name as logged in the "from" parameter of events, such as "settings_page". */
val ScreenEvent.tag: String
    get() = name.lowercase()
