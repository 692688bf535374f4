/*
 * Declares the storage operations for MediaInfo, keyed by source; the nullable return of get
 * allows for an absent entry.
 */
package app.purchase

public interface MediaInfoDao {
    public fun insert(info: MediaInfo)

    public fun update(info: MediaInfo)

    public fun delete(info: MediaInfo)

    public fun deleteBySources(sources: List<String>)

    public fun get(source: String): MediaInfo?

    public fun getAll(): List<MediaInfo>
}
