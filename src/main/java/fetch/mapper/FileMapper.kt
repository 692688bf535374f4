/*
 * Maps a File to a path-based DataFetcher; data that is not a File makes the cast throw.
 */
package fetch.mapper

import app.image.mapper.Options2
import app.imageloader.DataFetcher
import app.imageloader.DataFetcherFactory
import java.io.File

class FileMapper : Mapper<File, DataFetcher> {
    override fun map(data: Any, options: Options2) =
        DataFetcherFactory.fromPath((data as File).path)
}
