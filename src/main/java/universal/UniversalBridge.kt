/*
 * The host app implements this to supply a user id, a dialog style resource, a config string and a
 * VIP check. It also handles link jumps, image downloads and logging.
 */
package universal

import android.content.Context

interface UniversalBridge {
    val userUniqueId: String
    val dialogStyleResId: Int

    fun handleDialogActionJump(context: Context, extraJson: String?, linkInfo: UniversalBean.LinkInfo?)

    fun checkUserIsVip(): Boolean

    fun downloadDialogBgImage(imageUrl: String, saveFilePath: String)

    val remoteConfigInfo: String

    fun printLog(logMsg: String)
}
