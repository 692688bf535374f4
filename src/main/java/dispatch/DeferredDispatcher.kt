/*
 * Routes coroutine dispatch through Dispatchers.Unconfined while the state field d is 1, and
 * through the wrapped delegate once d is 0. Each dispatch, yield, dispatch-needed check and
 * parallelism request looks up the target at call time.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

class DeferredDispatcher(@JvmField val delegate: CoroutineDispatcher) : CoroutineDispatcher() {
    // 1 while dispatching is deferred to Unconfined; the field name is looked up by dispatchStateUpdater.
    @JvmField
    @Volatile
    var d: Int = 1

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        getDelegate().dispatch(context, block)
    }

    @OptIn(InternalCoroutinesApi::class)
    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        getDelegate().dispatchYield(context, block)
    }

    fun getDelegate(): CoroutineDispatcher {
        // The updater read is volatile. A 0 written from another thread is seen on the next call.
        // A new instance starts on Unconfined.
        return if (dispatchStateUpdater[this] == 1) Dispatchers.Unconfined else delegate
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return getDelegate().isDispatchNeeded(context)
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        return getDelegate().limitedParallelism(parallelism)
    }

    override fun toString(): String {
        return "DeferredDispatchCoroutineDispatcher(delegate=$delegate)"
    }

    companion object {
        /**
         * newUpdater finds the field d by name through reflection and needs it to be a volatile
         * Int, so renaming d or changing its type breaks class initialization.
         */
        @JvmField
        val dispatchStateUpdater: AtomicIntegerFieldUpdater<DeferredDispatcher> =
            AtomicIntegerFieldUpdater.newUpdater(
                DeferredDispatcher::class.java, "d"
            )
    }
}
