/*
 * Loads the text of a named script from the place its uri's scheme points to, working on the IO
 * dispatcher, and keeps it in the mutable code field. Because uri is a var, a caller can point the
 * script elsewhere and call loadCode again; a failed load keeps the previous text.
 */
package com.synerix.android.ump.js_runner.js

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lorralin.HttpClientProvider
import okhttp3.Request
import java.io.File

/**
 * A named script and where it comes from: an asset (file:///android_asset/...), a file, or a web
 * address. code holds the text once loadCode has read it.
 */
class JsCode(
    val name: String,
    var uri: Uri,
    var code: String = "",
) {
    /** Reads the script from uri into code; false (code left as it was) when it can't be read or is empty. */
    suspend fun loadCode(context: Context): Boolean = withContext(Dispatchers.IO) {
        // runCatching turns any read failure into null, such as a missing asset, an I/O error or a
        // network exception. As a result, an unreadable source gives false rather than an
        // exception.
        val text = runCatching {
            val path = uri.path.orEmpty()
            when (uri.scheme) {
                "file" -> if (path.startsWith(ASSET_PREFIX)) {
                    context.assets.open(path.removePrefix(ASSET_PREFIX)).bufferedReader().use { it.readText() }
                } else {
                    File(path).readText()
                }
                "http", "https" -> HttpClientProvider.client.newCall(Request.Builder().url(uri.toString()).build())
                    .execute().use { response -> if (response.isSuccessful) response.body?.string() else null }
                "content" -> context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }
                else -> null
            }
        }.getOrNull()
        // Empty text counts as a failure too, so a blank download or file never replaces code.
        if (text.isNullOrEmpty()) return@withContext false
        code = text
        true
    }

    /**
     * Prints only the script's length, which keeps the full text out of logs.
     */
    override fun toString(): String = "JsCode(name=$name, uri=$uri, length=${code.length})"

    private companion object {
        const val ASSET_PREFIX = "/android_asset/"
    }
}
