package app.permission

class PendingLaunchers(launcher: PermissionLauncher) {
    /**
     * Starts empty and accepts any value, including null.
     */
    val pendingRequests = ArrayList<Any?>()
}
