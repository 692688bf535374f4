/*
 * Emits the picked item id on the view model's submit events flow.
 */
package aigc.picker.ui

class SubmitPickAction(private val viewModel: AigcMediaPickerViewModel, private val pickedItemId: String) {

    suspend operator fun invoke() {
        viewModel.submitEventsSource.emit(pickedItemId)
    }
}
