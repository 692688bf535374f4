/*
 * Loads transformed files with caching off, through one MediaTransformer that writes into a
 * "transform" folder under the app's external files directory.
 */
package media.transform

import app.export.Exporter
import app.loader.ResourceContentLoader
import com.android.now.appcontext.AppContextHolder
import java.io.File

class TransformSource() :
    ResourceContentLoader<TransformRequest, File>(
        null,
        cacheEnabled = false
    ) {

    override fun getFetchers(): List<Exporter<TransformRequest, File>> {
        return transformers
    }

    private val transformers: List<Exporter<TransformRequest, File>>

    init {
        // getExternalFilesDir can return null when shared storage is unavailable, and File then
        // treats "transform" as a relative path.
        val cacheDir = AppContextHolder.getAppContext().getExternalFilesDir(null)
        val transDir = File(cacheDir, "transform")
        transDir.mkdirs()
        transformers = listOf(MediaTransformer(transDir))
    }

    override suspend fun onFetchFinished() {

    }
}
