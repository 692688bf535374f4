package app.media

/** The selectable media entry of the media-select sheet, under the name the parse actions cast to. */
internal typealias MediaContainer = app.download.ui3.MediaSelectItem
