package linkcache

import androidx.room.Room
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheDatabase

/** The database of parsed links and their download links ("parse_link_cache.db"). */
fun createParseLinkCacheDatabase(): ParseLinkCacheDatabase =
    Room.databaseBuilder(AppContextHolder.appContext, ParseLinkCacheDatabase::class.java, "parse_link_cache.db")
        .build()
