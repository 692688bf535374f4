/*
 * Holds one shared saverLocal created through p4 with a DefaultFactory.
 */
package app.restore

import androidx.compose.runtime.p4
import app.lambdas.DefaultFactory

object SaverHolder {
    val saverLocal = p4<Saver<Any?, Any>?>(DefaultFactory(2))
}
