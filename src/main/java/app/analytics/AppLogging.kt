package app.analytics

/** The event log, under the name the browser's click handlers use. */
typealias AppLogging = app.download.EventAgent
