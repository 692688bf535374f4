/*
 * Hides the resolution bottom sheet, suspending until the hide animation completes.
 */
package aigc.create

import androidx.compose.material3.SheetState as SheetController

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class HideResolutionSheetJob(
    private val sheetState: SheetController
) {
    suspend fun run() {
        sheetState.hide()
    }
}
