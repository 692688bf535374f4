/*
 * Puts two unrelated two-argument callbacks behind one Function2, and the constructor used picks
 * which one runs. Kind 0 takes the checked strings and free text from a feedback dialog and
 * submits a report for the holder's task, marked as coming from the preview fragment. Kind 1
 * renders the email auto-fill composable with the stored action as its title.
 */
package app.download.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dialog.SurveyFeedbackDialog
import feedback.emailAutoFill

class BinaryLambdaDispatcher private constructor(
    private val kind: Int,
    private val target: Any,
) : Function2<Any?, Any?, Any?> {

    constructor(holder: TaskGridViewHolder) : this(0, holder)
    /**
     * The Int parameter only tells this constructor apart from the other and is not stored.
     */
    constructor(action: (Any?) -> Unit, unused: Int) : this(1, action)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = target as TaskGridViewHolder
                @Suppress("UNCHECKED_CAST")
                val checked = p1 as List<String>
                val extra = p2 as String
                SurveyFeedbackDialog.ReportSubmitter.submitReport(
                    context = holder.activity,
                    fromPreviewFragment = true,
                    task = holder.task,
                    checkedStringList = checked,
                    editString = extra
                )
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as (Any?) -> Unit
                val composer = p1 as Composer
                // The second argument is only cast and then left unused, so a non-Int value fails
                // here with ClassCastException.
                p2 as Int
                emailAutoFill(
                    title = action,
                    composer = composer,
                    changed = updateChangedFlags(7),
                )
                return Unit
            }
        }
    }
}
