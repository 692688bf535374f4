/*
 * Keeps the signed-in account in one app-wide state flow that starts at null.
 */
package app.account

import app.account.ui.AccountInfo
import kotlinx.coroutines.flow.MutableStateFlow

/** The signed-in account, null while nobody is signed in. */
object AccountRepository {
    val accountInfo: MutableStateFlow<AccountInfo?> = MutableStateFlow(null)
}
