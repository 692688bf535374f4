/*
 * Supplies the AI core with the user id held in the app's value store.
 */
package aigccore

import app.supplier.ValueStore

/** Who the AI tasks are made for: the app's own user id. */
class AigcAccountHook {
    fun userId(): String = ValueStore.get("app_custom_user_id")
}
