/*
 * Converts a Uri to its string form and passes it to DataFetcherFactory.fromString, the same way
 * StringMapper does.
 */
package fetch.mapper

import android.net.Uri
import app.image.mapper.Options2
import app.imageloader.DataFetcher
import app.imageloader.DataFetcherFactory

class UriMapper : Mapper<Uri, DataFetcher> {
    override fun map(data: Any, options: Options2) =
        DataFetcherFactory.fromString((data as Uri).toString())
}
