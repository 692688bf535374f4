/*
 * Lazily builds the log message for an interrupted wait on server parsing.
 */
package app.facebook.media

import kotlin.jvm.functions.Function0

private object ServerAwaitInterruptedLog : Function0<String> {
    override fun invoke(): String = "parseInner: fbd server parse  await interruption !"
}
