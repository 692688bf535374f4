/*
 * Turns a FilePath's bytes into a string with asString. It passes that string to fromPath, the
 * same factory call FileMapper uses.
 */
package fetch.mapper

import app.image.mapper.Options2
import app.imageloader.DataFetcher
import app.imageloader.DataFetcherFactory
import filesystem.FilePath

class UrlMapper : Mapper<FilePath, DataFetcher> {
    override fun map(data: Any, options: Options2): DataFetcher {
        val url = (data as FilePath).bytes.asString()
        return DataFetcherFactory.fromPath(url)
    }
}
