package selnevia.instagram.video.downloader.photo.welfare.state

import json.SerializedName

/**
 * @description Skin benefits configuration
 */
data class WelfareSkin(
    @field:SerializedName("isOpen") val isOpen: Boolean = false,
    @field:SerializedName("skinId") val skinId: String = "",
) {

    companion object {

    }

}
