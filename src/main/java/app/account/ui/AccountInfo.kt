package app.account.ui

/**
 * The signed-in account as the account screens show it. [cloudAccount] is the account the cloud
 * box is kept under (its e-mail); [token] the sign-in token stored for it.
 */
data class AccountInfo(
    val uid: String,
    val displayName: String,
    val email: String?,
    val avatarUrl: String?,
    val cloudAccount: String?,
    val token: String? = null,
)
