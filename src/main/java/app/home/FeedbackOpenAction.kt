/*
 * Click action whose behaviour depends on kind: kind 0 opens the how-to-use feedback screen from
 * home, and any other kind clears a state flag and then runs a wrapped action.
 */
package app.home

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState

import selnevia.instagram.video.downloader.photo.feedback.howtouse.HowToUseFeedbackActivity
import app.home.viewmodel.HomeViewModel

class FeedbackOpenAction(
    val kind: Int,
    val owner: Any?,
    val extra: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        // Sets feedbackClicked before starting the activity; owner and extra must be a
        // HomeViewModel and a Context, or the casts throw.
        0 -> {
            val homeViewModel = owner as HomeViewModel
            val context = extra as Context
            homeViewModel.feedbackClicked.value = true
            val intent = Intent(context, HowToUseFeedbackActivity::class.java)
            intent.putExtra("from", "home")
            context.startActivity(intent)
            Unit
        }

        else -> {
            val action = owner as Function0<Any?>
            val mutableState = extra as MutableState<Any?>
            mutableState.value = false
            action.invoke()
            Unit
        }
    }
}
