/*
 * Implements HapticFeedbackPerformer by passing integer feedback codes straight to the Compose
 * view's performHapticFeedback.
 */
package app.haptic

import androidx.compose.ui.platform.AndroidComposeView

/**
 * The view is public, so callers can reach the same view that receives the feedback.
 */
class HapticFeedbackImpl(val view: AndroidComposeView) : HapticFeedbackPerformer {

    // Only these feedback constants are forwarded to the view; any other value is ignored.
    override fun performHaptic(perform: Int) {
        // The when filters only and does no mapping: a matched code, such as 16, goes to the view
        // as that same value.
        when (perform) {
            16 -> view.performHapticFeedback(16)
            6 -> view.performHapticFeedback(6)
            13 -> view.performHapticFeedback(13)
            23 -> view.performHapticFeedback(23)
            0 -> view.performHapticFeedback(0)
            17 -> view.performHapticFeedback(17)
            27 -> view.performHapticFeedback(27)
            26 -> view.performHapticFeedback(26)
            9 -> view.performHapticFeedback(9)
            22 -> view.performHapticFeedback(22)
            21 -> view.performHapticFeedback(21)
            1 -> view.performHapticFeedback(1)
        }
    }
}
