package aigc.create

import sheet.SheetController

class HideResolutionSheetJob(
    private val sheetState: SheetController
) {
    suspend fun run() {
        // Suspends the caller while the controller hides the sheet.
        sheetState.hide()
    }
}
