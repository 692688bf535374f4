/*
 * LOADING covers a sign-in still running, before it ends in SUCCESS or FAILURE.
 */
package app.auth.model

/** Where a sign-in result stands. */
enum class AuthState {
    SUCCESS,
    FAILURE,
    LOADING,
}
