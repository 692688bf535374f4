/*
 * Both aliases name the same enum, so values pass between them without conversion.
 */
package app.themes.state

import app.themes.download.DownloadState

/** Load state of a skin's download or of its unlock ad; one enum under the names its users give it. */
typealias SkinLoadStatus = DownloadState

typealias LoadState = DownloadState
