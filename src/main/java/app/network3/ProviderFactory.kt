/*
 * Produces a value chosen by type: 0 builds a redirect-following client resolving through
 * PublicDoh, any other type an empty HashMap.
 */
package app.network3

import net.lorralin.HttpClientProvider

class ProviderFactory(val type: Int):() -> Any {
    override fun invoke(): Any {
        when(type){
            0->{
                return HttpClientProvider.baseClient.newBuilder()
                    .dns(PublicDoh.DohDns)
                    .followRedirects(true)
                    .build()
            }
        }
        return HashMap<String, Any>()
    }
}
