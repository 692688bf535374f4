/*
 * Shorthands for reading a Success's ad and testing whether a state is a Success.
 */
package ads.data

/** The loaded ad a Success carries. */
val <T> AdState.Success<T>.data: T get() = adImpl

fun AdState<*>.isSuccess(): Boolean = this is AdState.Success
