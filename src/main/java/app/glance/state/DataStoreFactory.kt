/*
 * Contract for locating a named store's file and building a typed DataStore over it.
 */
package app.glance.state

import android.content.Context
import androidx.datastore.core.DataStore
import java.io.File

interface DataStoreFactory<T> {
    fun getFile(context: Context, fileName: String): File
    fun createStore(context: Context, fileName: String): DataStore<T>
}
