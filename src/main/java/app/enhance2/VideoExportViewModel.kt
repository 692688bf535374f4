package app.enhance2

/** The exporting page's view model, under the name the page and its save step use. */
typealias VideoExportViewModel = VideoExportingViewModel
