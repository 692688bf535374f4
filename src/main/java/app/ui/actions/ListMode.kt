package app.ui.actions

/**
 * Modes of the download history list.
 */
enum class ListMode {
    /**
     * Sort mode.
     */
    SORT,

    /**
     * Multi-select mode.
     */
    MULTI_SELECT
}
