/*
 * Reads the theme type from the client and stores it in the client's typeState.
 */
package app.theme2

class EnsureThemeTypeContinuation(private val client: ThemeOptionsClient) {

    suspend fun run() {
        client.typeState.value = client.readThemeType()
    }}
