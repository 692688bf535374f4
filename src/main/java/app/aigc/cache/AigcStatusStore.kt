/*
 * Holds a single status value and pushes it to registered observers.
 */
package app.aigc.cache

/** The AI settings' current status; each observer is told it at once and on every change. */
class AigcStatusStore {
    private val observers = java.util.concurrent.CopyOnWriteArrayList<(Any?) -> Unit>()

    @Volatile
    var status: Any? = null
        private set

    fun observe(observer: (Any?) -> Unit) {
        observers += observer
        // A new observer is called at once with the current status, which is null before the first
        // update.
        observer(status)
    }

    fun update(newStatus: Any?) {
        // A status equal to the current one notifies nobody.
        if (newStatus == status) return
        status = newStatus
        observers.forEach { it(newStatus) }
    }
}
