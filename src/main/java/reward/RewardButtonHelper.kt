/*
 * Wires a reward button's views into the shared reward logic. It builds a RewardStatusViewUpdater
 * from the animation, optional container and text view, and passes it to the parent as the status
 * callback.
 */
package reward

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.callbacks.HistoryIdsLogger
import com.airbnb.lottie.LottieAnimationView

class RewardButtonHelper(
    bundle: Bundle, type: String, loadingView: LottieAnimationView, private val view: View?, tvWatch: TextView,
    watchText:String?, freeUnlockText:String?, loadingText: String?,
    onSuccess: (() -> Unit)?, onReward: (() -> Unit)?
) : RewardStatusHelper(bundle, type, onSuccess, onReward,
    statusCallback = RewardStatusViewUpdater(loadingView, view, tvWatch, loadingText, watchText, freeUnlockText)
    )
