package app.glance.state

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Manages access and state updates to data stored in DataStore.
 * DataStore is used to persistently store data.
 */
object GlanceState : StateDefinitionAccessor {

    private val mutex = Mutex()
    /**
     * Keyed by fileName alone; DataStore forbids two active instances on one file. Guarded by
     * mutex.
     */
    private val dataStores = mutableMapOf<String, DataStore<*>>()

    /**
     * Retrieves the current data associated with a file name.
     *
     * @param context The application context.
     * @param factory The DataStoreFactory used to retrieve or create the DataStore.
     * @param fileName The DataStore file name.
     * @return Returns the first value from the DataStore Flow.
     */
    override suspend fun <T> getValue(
        context: Context,
        factory: DataStoreFactory<T>,
        fileName: String
    ): T {
        val store = getDataStore(context, factory, fileName)
        // Reads a single snapshot; later updates are not observed.
        return store.data.first()
    }

    /**
     * Updates the data for a specific file name.
     * The previous value is modified using the new value calculated via the updateState function.
     *
     * @param context The application context.
     * @param factory The DataStoreFactory used to retrieve or create the DataStore.
     * @param fileName The DataStore file name.
     * @param updateState The function used to update the previous value to a new one.
     * @return The updated value.
     */
    suspend fun <T> updateValue(
        context: Context,
        factory: DataStoreFactory<T>,
        fileName: String,
        updateState: suspend (T) -> T
    ): T {
        val store = getDataStore(context, factory, fileName)
        // DataStore runs updateState atomically and serially per store and returns the value it
        // wrote.
        return store.updateData(updateState)
    }

    /**
     * Deletes the DataStore file associated with a specified file name and removes it from memory.
     * Handles mutex-based synchronization.
     *
     * @param context The application context.
     * @param factory The DataStoreFactory used to retrieve or create the DataStore.
     * @param fileName The DataStore file name.
     */
    suspend fun <T> deleteStore(
        context: Context,
        factory: DataStoreFactory<T>,
        fileName: String
    ) {
        mutex.withLock {
            // Dropped from the cache first so the next getDataStore builds a fresh store for the
            // new file.
            dataStores.remove(fileName)
            val file = factory.getFile(context, fileName)
            // The delete result is ignored; a missing file is not an error.
            file.delete()
        }
    }

    /**
     * Retrieves the DataStore associated with the given file name.
     * If it already exists in cache, the cached instance is used; otherwise, a creation operation is executed.
     * Since mutex-based synchronization is used, thread safety is ensured.
     *
     * @param context The application context.
     * @param factory The DataStoreFactory used to retrieve or create the DataStore.
     * @param fileName The DataStore file name.
     * @return The DataStore instance associated with the given file name.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getDataStore(
        context: Context,
        factory: DataStoreFactory<T>,
        fileName: String
    ): DataStore<T> {
        // Two factories of different T sharing a fileName get the first cached store, failing with
        // ClassCastException on use.
        return mutex.withLock {
            // Lookup and creation share the lock, so concurrent callers get one instance per name.
            dataStores.getOrPut(fileName) {
                factory.createStore(context, fileName)
            } as DataStore<T>
        }
    }
}
