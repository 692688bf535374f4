/*
 * Functions as a one-argument callable with two unrelated behaviours chosen by type. Type 0 is the
 * read side of the cache DAO: given the connection from ParseLinkCacheDaoImpl.getCache, it selects
 * the row for the target url and maps it to a ParseLinkCache, or null. Any other type treats the
 * target as a BrowserActivity, logs a click event and opens a login URL taken from AppConfig in an
 * external viewer.
 */
package app.maintenance

import android.content.Intent
import android.net.Uri
import app.core.AppConfig
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * type 0: queries the cache entry for the url held in [target] on the given connection;
 * otherwise: opens the Instagram login page from the [BrowserActivity] held in [target].
 */
class QueryOrOpenBrowserAction(
    private val target: Any?,
    private val type: Int,
) : (Any?) -> Any? {
    override operator fun invoke(objectParam: Any?): Any? {
        return when (type) {
            0 -> {
                val url = target as String
                val _connection = objectParam as SQLiteConnection
                val _stmt = _connection.prepare("SELECT * FROM parse_link_cache WHERE parseUrl = ? LIMIT 1")
                var _result: ParseLinkCache? = null
                try {
                    val _bindParameterIndex = 1
                    _stmt.bindText(_bindParameterIndex, url)
                    // Column indices are looked up by name before stepping, so a missing column
                    // throws instead of reading the wrong field.
                    val _columnIndexOfParseUrl = getColumnIndexOrThrow(_stmt, "parseUrl")
                    val _columnIndexOfDownloadUrl = getColumnIndexOrThrow(_stmt, "downloadUrl")
                    val _columnIndexOfValidDuration = getColumnIndexOrThrow(_stmt, "validDuration")
                    val _columnIndexOfCreateTime = getColumnIndexOrThrow(_stmt, "createTime")
                    // step returns false when no row matches, leaving _result null; only the first
                    // row is ever read.
                    if (_stmt.step()) {
                        val _tmpParseUrl: String
                        _tmpParseUrl = _stmt.getText(_columnIndexOfParseUrl)
                        val _tmpDownloadUrl: String
                        _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
                        val _tmpValidDuration: Long
                        _tmpValidDuration = _stmt.getLong(_columnIndexOfValidDuration)
                        val _tmpCreateTime: Long
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        _result = ParseLinkCache(_tmpParseUrl, _tmpDownloadUrl, _tmpValidDuration, _tmpCreateTime)
                    }
                } finally {
                    // Closing in finally releases the statement whether the mapping succeeds or
                    // throws.
                    _stmt.close()
                }
                _result
            }
            else -> {
                val activity = target as BrowserActivity
                EventAgent.logEvent("system_browser_register_confirm_click", null)
                // Reads the key ins_login_url from AppConfig, with a fixed default address as
                // fallback.
                val url = AppConfig.getConfigOrDefault("ins_login_url", "https://www.instagram.com/")
                try {
                    val uri = Uri.parse(url)
                    // Any exception, such as ActivityNotFoundException when no app handles the
                    // VIEW intent, is printed and swallowed, so the click then does nothing
                    // further.
                    activity.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
        }
    }

}
