package app.enhance2

/** The video enhance page's view model, under the name its factory and filter job use. */
typealias AdjustViewModel = VideoEnhanceViewModel
