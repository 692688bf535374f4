package app.ui.actions

/**
 * Wraps a DownloadContainerWrapper reference and holds no other state.
 */
class WrapperHolder(val wrapper: DownloadContainerWrapper)
