/*
 * Bundles a skin's id with its download state and its ad state.
 */
package app.themes.skin

import app.themes.download.DownloadState

data class DownloadAndAdState(
    val skinId: String,
    val downloadState: DownloadState,
    val adState: DownloadState,
)
