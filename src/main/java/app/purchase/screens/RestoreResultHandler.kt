/*
 * Turns a restore outcome into user feedback. Only FAILURE shows a toast; success and every other
 * state stay silent here.
 */
package app.purchase.screens

import app.billing.ConnectionState2
import instagram.video.downloader.story.saver.ig.R
import app.toast.ToastHelper

class RestoreResultHandler : (ConnectionState2) -> Unit {
    override fun invoke(state: ConnectionState2) {
        fun onRestorePurchaseResult(state: ConnectionState2) {
            if (state == ConnectionState2.FAILURE) {
                ToastHelper.showResText(R.string.restored_failed)
            }
        }
        onRestorePurchaseResult(state)
    }
}
