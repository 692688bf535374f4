package app.media

/** The media kind of a download (video, audio, image), as the downloading screen names it. */
typealias MediaType = com.synerix.android.downloader.downloading.data.MediaType
