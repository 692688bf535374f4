package analytics

/** The event log, under the name the template and download callbacks use. */
typealias EventAnalyticsReporter = app.download.EventAgent
