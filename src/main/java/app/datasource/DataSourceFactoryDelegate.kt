/*
 * Forwards factory creation to an OkHttpDataSourceProvider, so callers depend only on the
 * DataSourceFactoryProvider interface.
 */
package app.datasource

import androidx.media3.datasource.DefaultDataSource

class DataSourceFactoryDelegate(private val delegate: OkHttpDataSourceProvider) :
    DataSourceFactoryProvider {
    override fun createFactory(): DefaultDataSource.Factory {
        return delegate.createFactory()
    }
}
