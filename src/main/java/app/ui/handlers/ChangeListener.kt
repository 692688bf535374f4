package app.ui.handlers

/**
 * Show and hide callbacks, each given a Destroyable.
 */
interface ChangeListener {
    fun onShow(status: Destroyable)
    fun onHide(p: Destroyable)
}
