/*
 * Supplier that reads the store on every call, so it never caches the id.
 */
package app.config2

import app.supplier.CustomUserIdStore

/** Supplies the custom user id, read from its store at each call. */
class ParamSupplier : ConfigSupplier {
    override fun get(): String = CustomUserIdStore.get("app_custom_user_id")
}
