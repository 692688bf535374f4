/*
 * A function object that saves a Boolean as the view model's shown flag, then tells the activity
 * to redraw its views.
 */
package app.main

import selnevia.instagram.video.downloader.photo.main.MainActivity

class MainActivityToggleListener(
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val shown = value
        val viewModel = activity.viewModel
        viewModel.shown = shown
        activity.updateViews()
    }
}
