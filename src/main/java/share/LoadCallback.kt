/*
 * Success and failure come through separate methods, neither with arguments.
 */
package share

/** Told once how a banner ad load ended. */
interface LoadCallback {
    fun onLoadSucceeded()

    fun onLoadFailed()
}
