/*
 * Holds an initially empty, untyped list of pending requests.
 */
package app.permission

class PendingLaunchers(launcher: PermissionCallback) {
    val pendingRequests = ArrayList<Any?>()
}
