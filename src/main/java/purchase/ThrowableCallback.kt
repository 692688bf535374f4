/*
 * Adapts a no-argument callback to a Throwable handler; the throwable itself is ignored.
 */
package purchase

import app.aigc.cache.MivoViaCoreInitMessage

class ThrowableCallback(
    val callback: MivoViaCoreInitMessage
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        callback.invoke()
    }
}
