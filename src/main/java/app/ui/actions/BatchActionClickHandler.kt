/*
 * Click listener that ignores the clicked view and asks the container's content fragment to run
 * batch action 2.
 */
package app.ui.actions

import android.view.View

internal class BatchActionClickHandler(
    private val fragment: DownloadContainerWrapper
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.contentFragment.performBatchAction(2)
    }
}
