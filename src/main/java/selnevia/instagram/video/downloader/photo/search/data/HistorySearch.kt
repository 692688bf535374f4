package selnevia.instagram.video.downloader.photo.search.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One searched term of the hashtag search and when it was last searched (epoch ms). */
@Entity(tableName = "history_search")
data class HistorySearch(
    @PrimaryKey val text: String,
    val updateTime: Long
)
