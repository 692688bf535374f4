/*
 * Defers the file lookup until invoked, passing along the captured context and name.
 */
package app.glance.state

import android.content.Context
import java.io.File

class DataStoreFileProducer(
    private val context: Context,
    private val fileName: String
) : () -> File {
    override fun invoke(): File = n5.c_2.a(context, fileName)
}
