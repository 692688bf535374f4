/*
 * Wraps a disk LRU cache so callers can use any string as a key, handing out snapshots to read an
 * entry's metadata and data files and editors to write them. Each key is hashed before it reaches
 * the disk cache. A snapshot can be turned into an editor, and an editor can be committed back
 * into a snapshot.
 */
package app.filecache

import r70.c0_2
import okio.Path
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem

public class FileSystemCache(
    maxSize: Long,
    cleanupDispatcher: c0_2,
    override val fileSystem: FileSystem,
    directory: Path
) : Cache {

    private val cache = DiskLruCache(maxSize, cleanupDispatcher, fileSystem, directory)

    override fun edit(key: String): FileSystemEditor? {
        // SHA-256 hex gives every key a fixed 64-character lowercase name that is safe to use as a
        // file name.
        val fileKey = key.encodeUtf8().sha256().hex()
        return cache.edit(fileKey)?.let { FileSystemEditor(it) }
    }

    override fun openSnapshot(key: String): FileSystemSnapshot? {
        val fileKey = key.encodeUtf8().sha256().hex()
        return cache.get(fileKey)?.let { FileSystemSnapshot(it) }
    }

    override fun get(key: String): FileSystemSnapshot? {
        return openSnapshot(key)
    }

    public class FileSystemSnapshot internal constructor(
        private val snapshot: DiskLruCache.Snapshot
    ) : Cache.Snapshot {

        override val metadata: Path
            get() {
                // Throws IllegalStateException once close() has run; file index 0 holds the
                // metadata and index 1 the data.
                check(!snapshot.closed) { "snapshot is closed" }
                return snapshot.entry.cleanFiles[0]
            }

        override val data: Path
            get() {
                check(!snapshot.closed) { "snapshot is closed" }
                return snapshot.entry.cleanFiles[1]
            }

        override fun edit(): FileSystemEditor? {
            // Closes this snapshot and opens an editor for the same entry under the cache lock.
            return snapshot.closeAndEdit()?.let(::FileSystemEditor)
        }

        public override fun close() {
            snapshot.close()
        }
    }

    public class FileSystemEditor internal constructor(
        private val editor: DiskLruCache.Editor
    ) {
        public val metadata: Path
            get() = editor.getFileSystemFile(0)

        public fun commitAndOpenSnapshot(): FileSystemSnapshot? {
            // Commits the edit and reopens the entry as a snapshot under the cache lock.
            return editor.commitAndGet()?.let(::FileSystemSnapshot)
        }
    }
}
