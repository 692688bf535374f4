/*
 * States of a media item's size lookup: not started, running, failed, or done.
 */
package app.download.ui3

internal enum class FetchStatus {
    IDLE,
    START,
    ERROR,
    SUCCESS,
}
