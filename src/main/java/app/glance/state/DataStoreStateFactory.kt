/*
 * Builds Preferences-backed DataStores whose file comes from the same lookup getFile uses, so
 * deleting that file removes the store's data.
 */
package app.glance.state

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

object DataStoreStateFactory : DataStoreFactory<Preferences> {

    override fun getFile(context: Context, fileName: String): File =
        n5.c_2.a(context, fileName)

    override fun createStore(context: Context, fileName: String): DataStore<Preferences> {
        // The producer runs the lookup only when the DataStore first needs its file.
        val fileProducer: () -> File = DataStoreFileProducer(context, fileName)
        return PreferenceDataStoreFactory.create(produceFile = fileProducer)
    }
}
