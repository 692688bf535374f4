/*
 * Suspending wrapper that returns the client's theme type Int from readThemeType.
 */
package app.theme2

class ReadThemeTypeContinuation(private val client: ThemeOptionsClient) {

    suspend fun read(): Int{
        return client.readThemeType()
    }
}
