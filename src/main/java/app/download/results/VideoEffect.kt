/*
 * Describes one selectable video effect, with its download and cover URLs, loading and selected
 * flags, and a string resource id for its label that defaults to 0; Java serialization lets it be
 * passed around whole.
 */
package app.download.results

import androidx.annotation.StringRes
import java.io.Serializable

data class VideoEffect(
    val name: String,
    val displayName: String,
    val downloadUrl: String,
    val coverUrl: String,
    val loading: Boolean = false,
    val selected: Boolean = false,
    @StringRes val displayNameStringId: Int = 0
) : Serializable {
    override fun toString(): String {
        return "VideoEffectModel(name=$name, displayName=$displayName, downloadUrl=$downloadUrl, coverUrl=$coverUrl, loading=$loading, selected=$selected, displayNameStringId=$displayNameStringId)"
    }

}
