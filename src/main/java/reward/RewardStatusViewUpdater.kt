/*
 * Turns each RewardStatus into the button's visual state: animation visibility, container
 * visibility and label text. It implements the function type, so it can be passed directly as
 * RewardStatusHelper's statusCallback.
 */
package reward

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

class RewardStatusViewUpdater(
    private val animationView: LottieAnimationView,
    private val container: View?,
    private val textView: TextView,
    private val loadingText: String?,
    private val defaultText: String?,
    private val freeUnlockText: String?
) : (RewardStatus) -> Unit {

    /**
     * The container is optional, and a null container is skipped through the safe calls.
     */
    override fun invoke(status: RewardStatus) {
        when (status) {
            RewardStatus.IDEA -> {
                animationView.visibility = View.GONE
                container?.visibility = View.GONE
                textView.text = defaultText
            }

            RewardStatus.LOADING -> {
                animationView.visibility = View.VISIBLE
                animationView.playAnimation()
                container?.visibility = View.GONE
                // Falls back to defaultText when no loading text was supplied.
                textView.text = loadingText ?: defaultText
            }

            RewardStatus.SUCCESS_REWARD, RewardStatus.SUCCESS_INT -> {
                animationView.visibility = View.GONE
                container?.visibility = View.GONE
                textView.text = defaultText
            }

            // LOAD_FAIL and GIVE_AWAY look identical: only the container and freeUnlockText are
            // shown.
            RewardStatus.LOAD_FAIL, RewardStatus.GIVE_AWAY -> {
                textView.text = freeUnlockText
                animationView.visibility = View.GONE
                container?.visibility = View.VISIBLE
            }
        }
    }
}
