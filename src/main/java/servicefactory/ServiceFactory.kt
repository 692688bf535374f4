/*
 * Each call hands back whatever ServiceLocator.getService() returns at that moment.
 */
package servicefactory

import app.core.ServiceLocator

/** Supplies the app's shared services to the download helpers (kind 1: the image loader). */
class ServiceFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ServiceLocator.getService()
}
