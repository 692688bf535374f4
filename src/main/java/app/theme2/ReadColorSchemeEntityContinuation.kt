/*
 * Suspending wrapper that returns readColorSchemeEntity's result unchanged.
 */
package app.theme2

class ReadColorSchemeEntityContinuation(private val owner: ThemeOptionsClient) {

    suspend fun read(): ColorSchemeEntity = owner.readColorSchemeEntity()}
