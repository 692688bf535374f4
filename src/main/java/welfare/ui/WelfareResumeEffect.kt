/*
 * Each time the lifecycle owner reaches RESUMED, resets all three game selections in
 * WelfareManager to unselected, then asks WelfareManager to check notification permission and
 * refresh. The repeatOnLifecycle call keeps run suspended until the lifecycle is destroyed.
 */
package welfare.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import welfare.WelfareManager
import game.GameClaimState

class WelfareResumeEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val welfareState: WelfareDialogViewModel
) {
    suspend fun run(job: CoroutineScope) {
        // The block is cancelled when the lifecycle drops below RESUMED and starts again on the
        // next resume, so the reset and refresh repeat on every return.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ShowWelfareDialogAction(welfareState).invoke(this)
        }
    }

    class ShowWelfareDialogAction(
        private val welfareState: WelfareDialogViewModel
    ) {
        suspend fun invoke(scope: CoroutineScope) {
            WelfareManager.gameSelectionState.value =
                GameClaimState(
                    game1Selected = false,
                    game2Selected = false,
                    game3Selected = false
                )

            WelfareManager.checkNotificationPermissionAndRefresh()
        }
    }
}
