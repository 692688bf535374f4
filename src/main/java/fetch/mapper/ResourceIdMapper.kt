/*
 * Turns a numeric resource id into an android.resource URI in the app's own package. The id must
 * first resolve in the context's resources; otherwise the result is null.
 */
package fetch.mapper

import android.content.res.Resources
import app.image.mapper.Options2
import app.imageloader.DataFetcher
import app.imageloader.DataFetcherFactory

class ResourceIdMapper : Mapper<Int, DataFetcher> {
    override fun map(data: Any, options: Options2): DataFetcher? {
        // Any Number is accepted and converted with toInt, so a Long id keeps only its low 32
        // bits.
        val resId = (data as Number).toInt()
        val context = options.context
        try {
            // Only ids that resolve to an existing resource are mapped.
            if (context.resources.getResourceEntryName(resId) == null) {
                return null
            }
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return DataFetcherFactory.fromString("android.resource://${context.packageName}/$resId")
    }
}
