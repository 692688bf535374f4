package app.media5

/** The kind of a MediaStore row (image or video): the media kind enum of the AI history tabs. */
typealias MediaType2 = aigc.history.MediaType2
