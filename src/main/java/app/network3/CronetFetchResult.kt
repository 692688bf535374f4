/*
 * Holds one fetch's URL, status, flattened headers, body text and optional error.
 */
package app.network3

data class CronetFetchResult(val url: String, val statusCode: Int, val headers: Map<String, String>,
                             val body: String, val error: String?)
