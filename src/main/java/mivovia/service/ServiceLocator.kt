/*
 * Holds lazily created services; each initializer runs on the first access of value.
 */
package mivovia.service

import app.aigc.cache.AssetsInitMessage
import app.aws.upload.AwsFileUploader
import app.parse.LazyConfigProvider

object ServiceLocator {

    private val primaryService = lazy(LazyConfigProvider(1))
    private val secondaryService = lazy(AssetsInitMessage(2))

    val dataSourceFactory = lazy(MivoViaServiceFactory())

    fun getServiceComponent(): AwsFileUploader {
        // The first call forces creation. The cast throws ClassCastException if the result is not
        // an AwsFileUploader.
        return secondaryService.value as AwsFileUploader
    }

}
