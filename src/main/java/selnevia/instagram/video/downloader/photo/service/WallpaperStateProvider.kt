/*
 * Exposes a read-only content provider that reports whether this app's live video wallpaper is
 * active. query ignores the URI and its arguments, so any path under AUTHORITY gives the same
 * answer. The write methods change nothing and return null or 0.
 */
package selnevia.instagram.video.downloader.photo.service

import android.app.WallpaperManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * Answers whether the live video wallpaper is the current wallpaper: one row with the column
 * "is_set", 1 when it is and 0 when it isn't (WallpaperHelper asks before telling the user to pick it).
 */
class WallpaperStateProvider : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor {
        // Without a context, the cursor has the column but no rows, so readers must handle an
        // empty result.
        val context = context ?: return MatrixCursor(arrayOf(COLUMN_IS_SET))
        return MatrixCursor(arrayOf(COLUMN_IS_SET)).apply { addRow(arrayOf<Any>(if (isSet(context)) 1 else 0)) }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        const val AUTHORITY = "instagram.video.downloader.story.saver.ig.wallpaperstate"
        const val COLUMN_IS_SET = "is_set"

        @JvmField
        val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/state")

        /** True when this app's live wallpaper service is the current wallpaper. */
        @JvmStatic
        fun isSet(context: Context): Boolean {
            // A static wallpaper has no live wallpaper info, which counts as not set.
            val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false
            // Both package and service class must match, so another app's live wallpaper reads as
            // 0.
            return info.packageName == context.packageName &&
                info.serviceName == LiveVideoWallpaperService::class.java.name
        }
    }
}
