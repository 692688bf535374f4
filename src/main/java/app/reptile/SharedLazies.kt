package app.reptile

import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.Option
import com.jayway.jsonpath.spi.mapper.GsonMappingProvider
import java.util.EnumSet

/**
 * Each value is built on first access. Kotlin's lazy synchronizes that first build.
 */
object SharedLazies {
    val parserLazy = lazy { Parser().default().ignoreManualTest() }
    val defaultLazy = lazy {
        Configuration
            .builder()
            .mappingProvider(GsonMappingProvider())
            .jsonProvider(GsonJsonNodeJsonProvider())
            .options(EnumSet.noneOf(Option::class.java))
            .build()
    }
}
