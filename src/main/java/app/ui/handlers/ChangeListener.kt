package app.ui.handlers

/**
 * Show and hide callbacks, each given a VipManager.
 */
interface ChangeListener {
    fun onShow(status: VipManager)
    fun onHide(p: VipManager)
}
