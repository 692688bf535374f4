/*
 * Collects a flow on behalf of a StateFlowListener while its lifecycle owner is at least STARTED,
 * restarting collection each time the owner returns to that state. Each emitted value only
 * triggers a field-change notice on the binding the listener holds weakly; the value itself is
 * dropped and the binding receives the listener's target instead.
 */
package app.databinding.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateFlowCollectionStarter(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<*>,
    private val listener: DataBindingKtx.StateFlowListener
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle cancels this block when the owner falls below STARTED and suspends
        // until the owner is DESTROYED.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val runner = FlowCollectionRunner(flow, listener)
            runner.run()
        }
    }

    internal class FlowCollectionRunner(
        private val flow: Flow<*>,
        private val listener: DataBindingKtx.StateFlowListener
    ) {
        suspend fun run() {
            flow.collect(LifecycleFlowEmitter<Any?>(listener))
        }

        internal class LifecycleFlowEmitter<T>(
            private val listener: DataBindingKtx.StateFlowListener
        ) : FlowCollector<T> {
            // Notifies the binding of the change, or unregisters once the binding is gone.
            override suspend fun emit(value: T) {
                val weakListener = listener.listener
                val binding = weakListener.get() as BindingBase?

                if (binding == null) {
                    weakListener.unregister()
                }

                binding?.handleFieldChange(0, weakListener.target)
            }
        }
    }
}
