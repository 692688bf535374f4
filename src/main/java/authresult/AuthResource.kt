/*
 * The constructor is private, so instances come only from the factories. Success carries a value,
 * failure an exception, and loading neither. forSuccess and forFailure are aliases of the first
 * two. @JvmField and @JvmStatic expose the fields and factories directly to Java.
 */
package authresult

import app.auth.model.AuthState

/** A sign-in result: loading, a value, or an exception. Observers deliver it once. */
class AuthResource<T> private constructor(
    @JvmField val state: AuthState,
    @JvmField val value: T?,
    @JvmField val exception: Exception?,
) {
    /**
     * This flag marks a result as already delivered; every new instance starts false.
     */
    @JvmField
    var used: Boolean = false

    companion object {
        @JvmStatic
        fun <T> success(value: T): AuthResource<T> = AuthResource(AuthState.SUCCESS, value, null)

        @JvmStatic
        fun <T> failure(exception: Exception): AuthResource<T> = AuthResource(AuthState.FAILURE, null, exception)

        @JvmStatic
        fun <T> loading(): AuthResource<T> = AuthResource(AuthState.LOADING, null, null)

        @JvmStatic
        fun <T> forSuccess(value: T): AuthResource<T> = success(value)

        @JvmStatic
        fun <T> forFailure(exception: Exception): AuthResource<T> = failure(exception)
    }
}
