/*
 * Answers lookups, folds, equality and hashing from the wrapped context. Every plus and minusKey
 * result is passed through wrapContext together with this context, so subclasses see each derived
 * context and the one it came from.
 */
package dispatch

import kotlin.coroutines.CoroutineContext

abstract class ForwardingContext(val delegate: CoroutineContext) : CoroutineContext {
    abstract fun wrapContext(context: ForwardingContext, context1: CoroutineContext): DeferredResetContext

    /**
     * Equality and hash both come from the delegate, so a wrapper compares equal to the context it
     * wraps when compared from this side.
     */
    final override fun equals(other: Any?): Boolean {
        return delegate == other
    }

    final override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return delegate.fold(initial, operation)
    }

    final override operator fun <E : Element> get(key: Key<E>): E? {
        return delegate[key]
    }

    final override fun hashCode(): Int {
        return delegate.hashCode()
    }

    final override fun minusKey(key: Key<*>): CoroutineContext {
        return wrapContext(this, delegate.minusKey(key))
    }

    final override fun plus(context: CoroutineContext): CoroutineContext {
        return wrapContext(this, delegate + context)
    }

    final override fun toString(): String {
        return "ForwardingCoroutineContext(delegate=$delegate)"
    }
}
