/*
 * DownloadingStateListener treats DOING as active and STOP, SUCCESS and FAIL as finished.
 */
package app.status

enum class DownloadStatus {
    PREPARE, SUCCESS, FAIL, DOING, STOP
}
