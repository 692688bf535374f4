/*
 * Handles a tap on the purchase-failed popup by closing it and then showing a survey dialog on the
 * popup's activity.
 */
package app.handler

import android.view.View
import app.dialog.PurchaseCancelReporter
import app.dialog.PurchaseFailedPopup
import app.dialog.SurveyFeedbackDialog
import app.download.AppUtil

/**
 * A tap on the purchase-failed popup: the popup closes and the survey of why the purchase did
 * not go through opens; its answers go to [PurchaseCancelReporter]. [kind] 1 is this popup.
 */
class PopupClickHandler(private val popup: PurchaseFailedPopup, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        // The survey uses the purchase option list, and its answers go to a PurchaseCancelReporter
        // built from the same popup.
        AppUtil.showDialogFragment(
            SurveyFeedbackDialog(PurchaseCancelReporter(popup), SurveyFeedbackDialog.surveyOptionsPurchase),
            popup.activity
        )
    }
}
