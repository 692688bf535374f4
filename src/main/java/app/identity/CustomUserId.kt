/*
 * Reads the stored custom user id under the key "app_custom_user_id".
 */
package app.identity

import app.supplier.CustomUserIdStore

/** The app's own user id, or "" before one is assigned. */
fun getCustomUserId(): String = CustomUserIdStore.get("app_custom_user_id")

/** Same as [getCustomUserId]. */
val customUserId: String
    /**
     * JvmName keeps this getter from clashing with getCustomUserId on the JVM.
     */
    @JvmName("customUserIdValue") get() = getCustomUserId()
