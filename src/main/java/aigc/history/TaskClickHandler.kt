/*
 * Passes the given handler straight to the view model's deleteCompressedFile and returns nothing.
 */
package aigc.history

class TaskClickHandler(delegate: AigcHistoryViewModel) : (ProcessErrorHandler) -> Unit {
    private val delegate: AigcHistoryViewModel
    init {
        this.delegate = delegate
    }
    override fun invoke(comparator: ProcessErrorHandler) {
        this.delegate.deleteCompressedFile(comparator)
        return 
    }
}
