/*
 * Holds one extraction result: source link, code, message and uri.
 */
package selnevia.instagram.video.downloader.photo.extract

data class ExtractResult(
    var sourceLink: String,
    var code: Int,
    var msg: String,
    var uri: String
)
