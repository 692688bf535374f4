/*
 * Passes a String unchanged to DataFetcherFactory.fromString; data that is not a String makes the
 * cast throw.
 */
package fetch.mapper

import app.image.mapper.Options2
import app.imageloader.DataFetcher
import app.imageloader.DataFetcherFactory

class StringMapper : Mapper<String, DataFetcher> {
    override fun map(data: Any, options: Options2) =
        DataFetcherFactory.fromString(data as String)
}
