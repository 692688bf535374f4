/*
 * Suspending action that removes the task matching one URL through TaskManager.
 */
package app.ui.actions

class DeleteTaskByUrlAction(private val url: String) {
    suspend operator fun invoke() {
        TaskManager.deleteByUrl(url)
    }
}
