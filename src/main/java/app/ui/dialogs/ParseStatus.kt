/*
 * The declaration order fixes each constant's ordinal, so reordering the constants changes their
 * ordinal values.
 */
package app.ui.dialogs

/**
 * The stages a link goes through from the home's point of view: its parse, its download, and
 * the updates of a post shown on the home.
 */
enum class ParseStatus {
    STARTED,
    BATCH_SUCCESS,
    FAILED,
    CANCELED,
    POST_SUCCESS,
    POST_BATCH_SUCCESS,
    POST_UPDATE_ORDER,
    HOME_DOWN_SUCCESS,
}
