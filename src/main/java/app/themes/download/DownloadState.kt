/*
 * Four states, of which LOAD_SUCCESS and LOAD_FAILED are the two outcomes of a load.
 */
package app.themes.download

/**
 * Load state of one skin's download, or of the ad watched to unlock it.
 */
enum class DownloadState {
    INIT,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAILED
}
