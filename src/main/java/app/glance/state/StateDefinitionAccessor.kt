package app.glance.state

import android.content.Context

/**
 * Interface that defines the method for accessing and retrieving values from GlanceState.
 */
interface StateDefinitionAccessor {
    /**
     * Returns the current value of the store named fileName, built by factory.
     */
    suspend fun <T> getValue(context: Context, factory: DataStoreFactory<T>, fileName: String): T
}
