/*
 * Acts as a zero-argument supplier whose result is picked by type: the shared
 * ParseLinkCacheDatabase, a serializer for lists of ImageCandidate, or a login log string carrying
 * the user id.
 */
package app.maintenance

import androidx.room.Room
import app.download2.ImageCandidate
import app.unique.UniqueIdHelper
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheDatabase

/**
 * type 0: the shared [ParseLinkCacheDatabase], created on first use;
 * type 1: a list serializer of [ImageCandidate];
 * otherwise: the login log message.
 */
class ParseLinkCacheProvider(
    private val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val context = AppContextHolder.getContext()
                // Double-checked creation: instance is read once without a lock and again inside
                // synchronized, so two threads racing through this branch do not both build a
                // database.
                ParseLinkCacheDatabase.instance ?: synchronized(ParseLinkCacheDatabase) {
                    ParseLinkCacheDatabase.instance ?: run {
                        val builder = Room.databaseBuilder(
                            context.applicationContext,
                            ParseLinkCacheDatabase::class.java,
                            "parse_link_cache_db"
                        )
                        // Lets DAO calls run on the main thread without Room throwing its
                        // main-thread check.
                        builder.allowMainThreadQueries()
                        builder.build().also { ParseLinkCacheDatabase.instance = it }
                    }
                }
            }
            1 -> kotlinx.serialization.builtins.ListSerializer(ImageCandidate.serializer())
            else -> "login: userId=" + UniqueIdHelper.userId
        }
    }
}
