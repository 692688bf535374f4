/*
 * Holds a callback and a result flag and delivers the flag to the callback when invoked.
 */
package purchase

class InitCallbackCoroutine(
    val callback: Function1<Boolean, Unit>,
    val success: Boolean
) {

    fun invoke() {
        callback.invoke(success)
    }
}
