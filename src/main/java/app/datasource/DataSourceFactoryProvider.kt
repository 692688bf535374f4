/*
 * Contract for producing a Media3 DefaultDataSource.Factory on demand.
 */
package app.datasource

import androidx.media3.datasource.DefaultDataSource

interface DataSourceFactoryProvider {
    fun createFactory(): DefaultDataSource.Factory
}
