/*
 * Adapts the quality picker into a four-argument composable so it can fill a dialog content slot.
 * All four call arguments are ignored; it renders QualityOptions from the constructor values.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import app.compose.aa_2
import app.layout.h_2
import kotlinx.coroutines.CoroutineScope

class CustomBottomDialogContent(
    private val headerInfo: PostHeaderInfo,
    private val nodes: List<PostDownloadNode>,
    private val onSelect: (PostDownloadNode) -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : @Composable (h_2, CoroutineScope, aa_2, () -> Unit) -> Unit {


    @Composable
    override fun invoke(
        dialog: h_2,
        scope: CoroutineScope,
        state: aa_2,
        action: () -> Unit,
    ) {
        QualityOptions(headerInfo, nodes, onSelect, onConfirm, onCancel)
    }
}
