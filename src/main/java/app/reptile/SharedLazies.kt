package app.reptile

import com.jayway.jsonpath.Configuration
import com.jayway.jsonpath.Option
import com.jayway.jsonpath.spi.json.GsonJsonProvider
import com.jayway.jsonpath.spi.mapper.GsonMappingProvider
import java.util.EnumSet

/**
 * Each value is built on first access. Kotlin's lazy synchronizes that first build.
 */
object SharedLazies {
    val defaultLazy = lazy {
        Configuration
            .builder()
            .mappingProvider(GsonMappingProvider())
            .jsonProvider(GsonJsonProvider())
            .options(EnumSet.noneOf(Option::class.java))
            .build()
    }

    /**
     * The spider list and spider chain used until remote config gives its own
     * ("js_spider_config", "spider_parser_chain"); empty: no spider runs.
     */
    val defaultJsSpiderConfig: Lazy<Any> = lazy { "" }
    val defaultParserChain: Lazy<Any> = lazy { "" }
}
