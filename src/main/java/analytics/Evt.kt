package analytics

/** The event log, under the short name the welfare loggers use. */
typealias Evt = app.download.EventAgent
