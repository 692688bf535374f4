/*
 * Sealed base for welfare UI states, so a when over its subclasses can be exhaustive.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import app.welfare.data.WelfareType

sealed class UIState {
    abstract val welfareName: String
    abstract val welfareType: WelfareType
    abstract val show: Boolean
    abstract val claimed: Boolean
}
