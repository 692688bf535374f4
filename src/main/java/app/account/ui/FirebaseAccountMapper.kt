/*
 * Builds an AccountInfo from a Firebase user: a missing display name becomes an empty string, the
 * e-mail also serves as the cloud account, and the token stays null.
 */
package app.account.ui

import com.google.firebase.auth.FirebaseUser

/** Turns the signed-in Firebase user into the account the app shows. */
object FirebaseAccountMapper {
    @JvmStatic
    fun map(user: FirebaseUser): AccountInfo = AccountInfo(
        uid = user.uid,
        displayName = user.displayName.orEmpty(),
        email = user.email,
        avatarUrl = user.photoUrl?.toString(),
        cloudAccount = user.email,
    )
}
