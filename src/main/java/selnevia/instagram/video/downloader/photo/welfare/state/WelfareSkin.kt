/*
 * Skin benefit config as mapped by Gson: an open flag and a skin id, read from the keys isOpen and
 * skinId.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import com.google.gson.annotations.SerializedName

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
