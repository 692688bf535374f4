/*
 * UniversalBean carries nullable dialog settings and a path for caching the dialog's image.
 * initSavePath builds a path in the cache directory from the image URL's last segment.
 * isDownloaded checks that file on disk. initSavePath must run first; until then the image never
 * counts as downloaded.
 */
package universal

import selnevia.instagram.video.downloader.photo.main.MainActivity
import java.io.File

class UniversalBean(
    val isOpen: Boolean?,
    val showUsers: String?,
    val showUserIds: String?,
    val dialogName: String?,
    val isShowClose: Boolean?,
    val disableUserBack: Boolean?,
    val beginTime: String?,
    val continueDay: Int?,
    val showTimesPerDay: Int?,
    val showTimesTotal: Int?,
    val imageUrl: String?,
    val btnText: String?,
    val btnTextColor: String?,
    val btnBgColorArr: String?,
    val btnBgUrl: String?,
    val updateText: String?,
    val linkInfo: LinkInfo?,
) {
    var savePath: String? = null

    fun initSavePath(activity: MainActivity) {
        // An existing path is kept, and nothing happens without an image URL, so repeated calls do
        // not change the path.
        if (savePath.isNullOrEmpty() && !imageUrl.isNullOrEmpty()) {
            // For example, a/b/c.png gives c.png. A URL with no slash is used whole, because
            // lastIndexOf returns -1.
            val fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1)
            savePath = activity.cacheDir.absolutePath + "/" + fileName
        }
    }

    val isDownloaded: Boolean
        get() = savePath?.takeIf { it.isNotEmpty() }?.let { saveFile ->
            val file = File(saveFile)
            // A file of 100 bytes or fewer counts as not downloaded.
            file.exists() && file.length() > 100
        } ?: false

    override fun toString(): String =
        "UniversalBean(isOpen=$isOpen, showUsers=$showUsers, showUserIds=$showUserIds, dialogName=$dialogName, " +
            "isShowClose=$isShowClose, disableUserBack=$disableUserBack, beginTime=$beginTime, " +
            "continueDay=$continueDay, showTimesPerDay=$showTimesPerDay, imageUrl=$imageUrl, btnText=$btnText, " +
            "btnTextColor=$btnTextColor, btnBgColorArr=$btnBgColorArr, btnBgUrl=$btnBgUrl, " +
            "updateText=$updateText, linkInfo=$linkInfo, savePath=$savePath)"

    class LinkInfo(val type: String?, val link: String?) {
        override fun toString(): String = "LinkInfo(type=$type, link=$link)"
    }
}
