/*
 * A property with no storage of its own: reads and writes go straight to
 * CommonDataStoreUtil.dataStore, so both names always see the same store.
 */
package app.download

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The common data store as the app's startup hands it over; it is the one CommonDataStoreUtil reads. */
object CommonDataStoreHolder {
    var dataStore: DataStore<Preferences>
        get() = CommonDataStoreUtil.dataStore
        set(value) {
            CommonDataStoreUtil.dataStore = value
        }
}
