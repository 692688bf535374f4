/*
 * Carries the state of a suspended getRegisteredSubscribers call. Its fields keep that call's
 * values between suspensions. On resume, invokeSuspend saves the result, sets the top bit of label
 * and calls dependencies.getRegisteredSubscribers again with this same object.
 */
package firebase.sessions

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class SubscribersContinuation(val dependencies: FirebaseSessionsDependencies, completion: ContinuationImpl?):
    ContinuationImpl(completion) {
    var registeredSubscribers: Map<*, *>? = null
    var subscriberIterator: Iterator<*>? = null
    var currentSubscriber: SessionSubscriber.Name? = null
    var currentSubscriberClass: Mutex? = null
    var subscriberMap: Map<*, *>? = null
    var tempValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR keeps label's lower bits and only sets the sign bit, so a label of 1 becomes
        // 0x80000001.
        label = label or Integer.MIN_VALUE
        return dependencies.getRegisteredSubscribers(this)
    }
}
