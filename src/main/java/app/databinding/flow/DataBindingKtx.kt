package app.databinding.flow

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object DataBindingKtx {
    /**
     * Shared instance serving as listener factory, task continuation and validator.
     */
    val converter: TaskResultConverter = TaskResultConverter()

    /**
     * Listener implementation that integrates StateFlow with Data Binding.
     * Supports lifecycle-aware event collection and servicing.
     * It handles the collection of StateFlow within the lifecycle of LifecycleOwner
     * and triggers data binding updates on state changes.
     *
     * @param target The target data binding instance.
     * @param referenceQueue Reference queue for listener management in WeakListener.
     */
    class StateFlowListener(
        target: BindingBase?,
        referenceQueue: ReferenceQueue<Any?>
    ) : ListenerLike {
        // Held weakly so this listener never keeps the lifecycle owner alive.
        private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
        private var collectionJob: Job? = null
        val listener: WeakListener = WeakListener(target, this, referenceQueue)

        /**
         * Called when the lifecycle owner is set or changed.
         * Starts collection of StateFlow if LifecycleOwner is available.
         *
         * @param lifecycleOwner The new or existing lifecycle owner.
         */
        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            val existingOwner = lifecycleOwnerRef?.get()
            // Same owner by identity, or null twice, keeps any running collection as it is.
            if (existingOwner === lifecycleOwner) return

            // The previous owner's collection must stop before switching owners.
            collectionJob?.cancel()
            if (lifecycleOwner == null) {
                // With no owner, startListening does nothing until a new owner is set.
                lifecycleOwnerRef = null
                return
            }

            lifecycleOwnerRef = WeakReference(lifecycleOwner)
            // A target that is not a Flow throws ClassCastException here.
            val flow = listener.target as Flow<*>?
            if (flow != null) {
                collectionJob?.cancel()
                // Launched in the owner's lifecycleScope, so destroying the owner also cancels it.
                collectionJob = lifecycleOwner.lifecycleScope.launch {
                    val starter = StateFlowCollectionStarter(lifecycleOwner, flow, this@StateFlowListener)
                    starter.invoke()
                }
            }
        }

        /**
         * Stops the collection of StateFlow when the listener is removed.
         *
         * @param target The target StateFlow to be stopped.
         */
        override fun removeListener(target: Flow<*>?) {
            // The owner reference is kept, so a later startListening can resume collection.
            collectionJob?.cancel()
            collectionJob = null
        }

        /**
         * Starts collecting the provided StateFlow if the lifecycle owner is available.
         *
         * @param target The target StateFlow to be collected.
         */
        override fun startListening(target: Flow<*>?) {
            // Without a live owner nothing is collected; setLifecycleOwner starts it later.
            val owner = lifecycleOwnerRef?.get() ?: return

            if (target != null) {
                // Cancelling first keeps at most one collector per listener.
                collectionJob?.cancel()
                collectionJob = owner.lifecycleScope.launch {
                    StateFlowCollectionStarter(owner, target, this@StateFlowListener).invoke()
                }
            }
        }
    }
}
