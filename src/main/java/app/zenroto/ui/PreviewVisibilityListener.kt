/*
 * Starts preview playback once readiness is reported, but only while the presenter is active.
 */
package app.zenroto.ui

import app.core.OrientationUtils

class PreviewVisibilityListener(
    val presenter: PreviewLayoutController
) : Function1<Boolean, Unit> {
    override fun invoke(ready: Boolean) {
        if (ready) {
            if (presenter.isActive) {
                // History previews with the setting enabled must be landscape first, so in
                // portrait this requests landscape instead of playing.
                if (presenter.fromTag == "History" && presenter.settings.current().enabled) {
                    if (!OrientationUtils.isLandscape(presenter.hostActivity)) {
                        presenter.contextActivity.requestLandscape()
                    } else {
                        presenter.playAt(presenter.currentIndex)
                    }
                } else {
                    presenter.playAt(presenter.currentIndex)
                }
            }
        }
    }
}
