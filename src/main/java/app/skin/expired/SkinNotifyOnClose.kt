/*
 * Serves as a coroutine body: invoking it on any scope runs clearSkinLambda once and returns when
 * that call returns.
 */
package app.skin.expired

import app.skin.clearSkinLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Run when the expired-skin dialog is closed: takes the skin off, so the plain theme returns. */
class SkinNotifyOnClose(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        clearSkinLambda()
    }
}
