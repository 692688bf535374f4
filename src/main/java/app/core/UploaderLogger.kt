package app.core

/** The log of a file upload. */
typealias UploaderLogger = re.Logger
