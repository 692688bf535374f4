/*
 * Reads the color scheme from the client and stores it in the client's entityState.
 */
package app.theme2

class EnsureColorSchemeEntityContinuation(private val client: ThemeOptionsClient) {

    suspend fun run() {
        client.entityState.value = client.readColorSchemeEntity()
    }}
