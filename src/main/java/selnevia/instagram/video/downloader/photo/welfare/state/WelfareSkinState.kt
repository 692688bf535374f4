/*
 * Holds the skin benefit's claimed and completed flags and combines them with a WelfareSkin config
 * into a SkinWelfareUIState.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

/**
 * @description Skin Benefits UI status Model
 */
data class WelfareSkinState(
    val claimed: Boolean = false,
    val completed: Boolean = false,
    val skinId: String
) {

    companion object {

    }

    fun toUIState(
        config: WelfareSkin?
    ): SkinWelfareUIState? {
        config ?: return null
        // With a non-null config, show and skinId come from the config, so this state's own skinId
        // is not used here.
        return SkinWelfareUIState(
            show = config.isOpen,
            claimed = this.claimed,
            completed = this.completed,
            skinId = config.skinId
        )
    }

}
