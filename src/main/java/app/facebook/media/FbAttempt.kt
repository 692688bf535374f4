package app.facebook.media

/** One client parse of a Facebook page: (page, final URL) to the result, timed from its start. */
internal typealias FbAttempt = ParseCallback
