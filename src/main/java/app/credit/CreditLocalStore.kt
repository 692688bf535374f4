/*
 * Holds the preferences DataStore that CreditMgr writes the local credit balance into.
 */
package app.credit

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class CreditLocalStore(
    val dataStore: DataStore<Preferences>
)
