/*
 * Fills a dialog box with HowDownloadGuid, passing the default data, the caller's dismiss callback
 * and a lambda that sets showState to false.
 */
package app.guide

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class GuideDialogContent(private val guidData: GuidDefaultData, private val onDismiss: () -> Unit, private val showState: MutableState<Boolean>) :

    @Composable (BoxScope) -> Unit {

        @Composable
        override fun invoke(it: BoxScope) {
            // remember keeps one lambda instance across recompositions.
            val onDismissState = remember {
                { showState.value = false }
            }

            HowDownloadGuid(guidData, onDismiss, onDismissState)
        }
}
