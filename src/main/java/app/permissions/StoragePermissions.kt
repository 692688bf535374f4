/*
 * Groups the external storage write and read permissions into one static array.
 */
package app.permissions

import android.Manifest

object StoragePermissions {
    @JvmField
    val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
}
