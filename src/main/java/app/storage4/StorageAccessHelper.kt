/*
 * Finds storage volume roots, checks whether a path can be used, and keeps track of the document
 * tree the user picked. findStorageRoot fills the shared storageRoots list on its first call and
 * reuses it afterwards. canAccessPath first checks the plain File and the roots, then falls back
 * to a tree URI stored in "common_sp" and reads that document's mime type and flags. savedTreePath
 * is read from preferences only once. chosenTreePath is an in-memory copy that saveChosenTreePath
 * writes through to preferences and getChosenTreePath falls back from.
 */
package app.storage4

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.text.TextUtils
import android.util.Log
import com.android.now.appcontext.AppContextHolder
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.IOException

object StorageAccessHelper {
    @JvmField
    val TAG: String = StorageAccessHelper::class.java.simpleName
    @JvmField
    val storageRoots = ArrayList<String>()
    val savedTreePath: String? by lazy {
        AppContextHolder.getAppContext()
            .getSharedPreferences("common_sp", Context.MODE_PRIVATE)
            .getString("pref_storage_tree_path", "")
    }
    @JvmField
    var chosenTreePath: String? = null

    @JvmStatic
    fun findStorageRoot(context: Context, file: File): String? {
        // The cache is never cleared, so volumes added after the first call are not seen.
        val roots = if (storageRoots.isNotEmpty()) {
            storageRoots.toTypedArray()
        } else {
            val externalDirs = context.getExternalFilesDirs("external")
            for (dir in externalDirs) {
                // The primary volume's dir is skipped, so only secondary volumes such as SD cards
                // are collected.
                if (dir != null && dir != context.getExternalFilesDir("external")) {
                    // The root is whatever comes before "/Android/data". For example,
                    // "/storage/XXXX-XXXX/Android/data/pkg/files/external" gives
                    // "/storage/XXXX-XXXX".
                    val rootIndex = dir.absolutePath.indexOf("/Android/data")
                    if (rootIndex < 0) {
                        Log.w(TAG, "Unexpected external file dir: ${dir.absolutePath}")
                    } else {
                        val rootPath = try {
                            File(dir.absolutePath.substring(0, rootIndex)).canonicalPath
                        } catch (e: IOException) {
                            dir.absolutePath.substring(0, rootIndex)
                        }
                        storageRoots.add(rootPath)
                    }
                }
            }
            // When nothing was found, a fixed SD card path is added. This keeps the list
            // non-empty, so later calls skip discovery.
            if (storageRoots.isEmpty()) {
                storageRoots.add("/storage/sdcard1")
            }
            storageRoots.toTypedArray()
        }
        return try {
            for (i in roots.indices) {
                // Matching is a plain prefix test on the canonical path, and the first root in
                // list order wins. An IOException while resolving the path gives null.
                if (file.canonicalPath.startsWith(roots[i])) {
                    return roots[i]
                }
            }
            null
        } catch (e: IOException) {
            null
        }
    }

    @JvmStatic
    fun canAccessPath(context: Context, path: String): Boolean {
        val target = File(path)
        if (target.canWrite()) {
            return false
        }
        if (findStorageRoot(context, target) != null) {
            val rawFile = if (findStorageRoot(context, target) != null) {
                target
            } else {
                null
            }
            if (rawFile != null && !rawFile.canWrite()) {
                return false
            }
            return true
        }
        val prefs = context.getSharedPreferences("common_sp", Context.MODE_PRIVATE)
        // The tree URI is looked up under the raw path string itself as the preferences key.
        val treeUri = prefs.getString(path, "")
        if (treeUri == null || treeUri.isEmpty()) {
            return true
        }
        val document = DocumentFile.fromTreeUri(context, Uri.parse(treeUri))!!
        val docContext = context
        val uri = document.uri
        // The write grant is checked for the tree's document URI, for either the caller or this
        // process.
        if (docContext.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return true
        }
        // The mime type is null when the query returns no row or a null column.
        val mimeType = docContext.contentResolver.query(uri, arrayOf("mime_type"), null, null, null)?.use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }
        var flags = 0L
        val contentResolver: ContentResolver = docContext.contentResolver
        var cursor: Cursor? = null
        try {
            // flags stays 0 if the cursor is empty or the query throws. The cursor is closed in
            // finally either way.
            cursor = contentResolver.query(uri, arrayOf("flags"), null, null, null)
            if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
                flags = cursor.getLong(0)
            }
        } catch (e: Exception) {
            Log.w("DocumentFile", "Failed query: $e")
        } finally {
            cursor?.close()
        }
        // Document flags: 4 = supports delete, 8 = directory supports create, 2 = supports write
        val canManage: Boolean = !TextUtils.isEmpty(mimeType) &&
                ((flags.toInt() and 4) != 0 ||
                        "vnd.android.document/directory" == mimeType &&
                        (flags.toInt() and 8) != 0 ||
                        !TextUtils.isEmpty(mimeType) &&
                        (flags.toInt() and 2) != 0)
        // For example, a directory mime type with flags 8 makes canManage true, so this returns
        // false. A file with flags 0 gives true.
        return !canManage
    }

    @JvmStatic
    fun hasSavedTree(): Boolean {
        // Because of the lazy read, a tree path stored after the first access is not seen until
        // the process restarts.
        val path = savedTreePath
        return path != null && path.isNotEmpty()
    }

    @JvmStatic
    fun getChosenTreePath(): String? {
        // An empty in-memory value also falls through to the persisted choice.
        return if (chosenTreePath.isNullOrEmpty()) {
            AppContextHolder.getAppContext()
                .getSharedPreferences("common_sp", Context.MODE_PRIVATE)
                .getString("user_choose_save_state", null)
        } else {
            chosenTreePath
        }
    }

    @JvmStatic
    fun createTreeIntent(activity: Activity): Intent {
        val sdk = Build.VERSION.SDK_INT
        val storageManager = activity.getSystemService(StorageManager::class.java)
        var intent: Intent? = null
        // If the saved path lies on a known StorageVolume, that volume's access intent is used.
        savedTreePath?.let { path ->
            storageManager?.getStorageVolume(File(path))?.let { volume ->
                intent = volume.createAccessIntent(null)
            }
        }
        if (intent == null) {
            intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        }
        // From SDK 29 on, the action is always replaced with ACTION_OPEN_DOCUMENT_TREE, whichever
        // intent was built.
        if (sdk >= 29) {
            intent?.setAction(Intent.ACTION_OPEN_DOCUMENT_TREE)
        }
        return intent!!
    }

    @JvmStatic
    fun saveChosenTreePath(selectedPath: String?) {
        // The memory copy is updated at once. apply() writes to disk asynchronously, and a null
        // value removes the key.
        chosenTreePath = selectedPath
        val target = chosenTreePath
        AppContextHolder.getAppContext()
            .getSharedPreferences("common_sp", Context.MODE_PRIVATE)
            .edit()
            .putString("user_choose_save_state", target)
            .apply()
    }

}
