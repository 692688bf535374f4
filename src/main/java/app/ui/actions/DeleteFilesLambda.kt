/*
 * Runs DeleteLambda over the given download tasks on the IO dispatcher, passing the deleteOriginal
 * flag through. It suspends until the deletion returns.
 */
package app.ui.actions

import app.download3.DeleteLambda
import app.download4.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteFilesLambda(
    private val files: ArrayList<DownloadTask>,
    private val deleteOriginal: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { DeleteLambda(files, deleteOriginal)() }
    }
}
