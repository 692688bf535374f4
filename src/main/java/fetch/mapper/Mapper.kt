/*
 * Implementations cast data to their input type and may return null.
 */
package fetch.mapper

import app.image.mapper.Options2
import app.imageloader.DataFetcher

interface Mapper<T : Any, V : Any> {
    fun map(data: Any, options: Options2): DataFetcher?
}
