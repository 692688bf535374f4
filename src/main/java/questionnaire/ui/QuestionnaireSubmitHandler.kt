/*
 * Handles the questionnaire page's submit: it runs the submit job on the answers' submit models,
 * optionally shows a thank-you toast, then finishes the activity.
 */
package questionnaire.ui

import android.app.Activity
import android.widget.Toast
import app.questionnaire.QuestionnaireAnswers
import com.synerix.android.questionnaire.model.QuestionnaireModel
import instagram.video.downloader.story.saver.ig.R
import viewmodel.SubmitQuestionnaireJob

/**
 * Submits the answers of the questionnaire opened by activity, thanks the user when the intent
 * asks for it ("show_submit_toast"), and closes the page.
 */
class QuestionnaireSubmitHandler(
    private val activity: Activity
) : (QuestionnaireModel, QuestionnaireAnswers) -> Unit {
    override fun invoke(questionnaire: QuestionnaireModel, answers: QuestionnaireAnswers) {
        SubmitQuestionnaireJob(questionnaire, answers.getSubmitModels()).invoke()
        // A missing intent or extra counts as false, so no toast appears; the toast is shown
        // before finish and stays on screen after the page closes.
        if (activity.intent?.getBooleanExtra("show_submit_toast", false) == true) {
            Toast.makeText(activity, R.string.thanks_for_feedback, Toast.LENGTH_SHORT).show()
        }
        activity.finish()
    }
}
