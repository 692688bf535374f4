/*
 * Supplies an EventFilter that accepts every event name, through one shared instance.
 */
package analytics.realtime

class AcceptAllFilter : EventFilter {
    override fun accept(eventName: String): Boolean {
        return true
    }

    companion object {
        val instance = AcceptAllFilter()
    }
}
