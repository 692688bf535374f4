/*
 * Handles the sign-in activity result. It extracts the signed-in account, puts its email into the
 * text field state and passes it to onSuccess.
 */
package app.feedback

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException

class GoogleSignInResultHandler(
    private val emailState: MutableState<TextFieldValue>,
    private val onSuccess: (String) -> Unit
) : (ActivityResult) -> Unit {
    override fun invoke(p1: ActivityResult) {
        val data: Intent? = p1.data
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val account = task.getResult(
                ApiException::class.java
            )
            // An account without an email yields an empty string, which is still stored and
            // reported.
            val email = account.email ?: ""
            emailState.value = TextFieldValue(email)
            onSuccess(
                email
            )
        } catch (e: ApiException) {
            // On failure only the stack trace is printed; the email state and onSuccess are left
            // untouched.
            e.printStackTrace()
        }
    }
}
