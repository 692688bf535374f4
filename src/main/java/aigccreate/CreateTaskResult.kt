/*
 * The create page's submission outcomes. Idle is the state before any result, and the data cases
 * carry the task id or the failure reason.
 */
package aigccreate

/** How the create page's submission ended: the page closes on [Submitted] and [Failed]. */
sealed class CreateTaskResult {
    object Idle : CreateTaskResult()
    data class Submitted(val taskId: String) : CreateTaskResult()
    data class Failed(val reason: String) : CreateTaskResult()
    /** The template is gone from the server: the page stays and says so. */
    object TemplateNotExist : CreateTaskResult()
}
