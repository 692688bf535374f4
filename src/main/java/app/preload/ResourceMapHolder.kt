/*
 * Holds the name-to-url map, which is built once on first access by ImageMappingLoader.
 */
package app.preload

object ResourceMapHolder {
    val resourceMapLazy: Lazy<Map<String, String>> = lazy(ImageMappingLoader())
}
