/*
 * A runnable that, when run, passes the value true to every observer in the holder.
 */
package app.download

internal class ListenerNotifier(private val holder: LiveListenerHolder<Boolean?>) : Runnable {
    override fun run() {
        val value = true
        holder.listeners.forEach { listener ->
            listener.onChanged(value)
        }
    }
}
