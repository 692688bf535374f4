/*
 * Task completion listener that starts the Google sign-in activity through the Compose result
 * launcher once the task finishes. Because p1 is never read, this happens whatever the task's
 * outcome.
 */
package app.feedback

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.activity.compose.ManagedActivityResultLauncher

class GoogleSignInLauncher<TResult>(
    private val signInClient: GoogleSignInClient,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : OnCompleteListener<TResult> {
    override fun onComplete(p1: Task<TResult>) {
        val intent = signInClient.signInIntent
        launcher.launch(intent)
    }
}
