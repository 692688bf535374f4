/*
 * Describes one media entry whose identity rests on source alone. equals and hashCode compare only
 * that field, so two instances with different captions or timestamps but the same source are equal
 * and collapse to one entry in a HashSet. Serializable lets instances be written out whole,
 * including the three body properties that are not constructor parameters.
 */
package app.purchase

import java.io.Serializable

public class MediaInfo(
    public val source: String,
    public final var username: String?,
    public final val fullName: String?,
    public final var userId: String?,
    public final var profilePicUrl: String?,
    public final val caption: String?,
    public final val thumbnail: String?,
    public final val takenAtTimestampInSeconds: Long,
    public final val timestamp: Long,
    public final var type: String?,
    public final var totalLength: Long,
    val endCause: Int?,
    val from: Int,
    public final val accountUserId: String?,
    public final var downloadRecord: Int,
    public final val definition: String?,
    public final val supportFhd: Boolean?,
    public final val appType: Int,
    public final var updateTimestamp: Long,
    public final val downloadHeader: String?,
) : Serializable {
    public final var fileUri: String? = ""

    public final var createdAtTimestamp: Long = -1L

    public final var lastUpdateTimestamp: Long = -1L

    /**
     * Compares definition to the exact lowercase string, so "FHD" or a null definition gives
     * false.
     */
    public val isFhd: Boolean
        get() = definition == "fhd"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || MediaInfo::class.java != other.javaClass) return false
        val that: MediaInfo = other as MediaInfo
        return source == that.source
    }

    public override fun hashCode(): Int = source.hashCode()

    /**
     * caption is printed only as its length (or null), and the fields after from are left out.
     */
    public override fun toString(): String =
            "MediaInfo(" + "source='" + source + "', " + "username=" + username + ", " + "fullName=" + fullName + ", " +
                    "userId=" + userId + ", " + "profilePicUrl=" + profilePicUrl + ", " + "caption=" + (caption?.length) + ", " +
                    "thumbnail=" + thumbnail + ", " + "takenAtTimestampInSeconds=" + takenAtTimestampInSeconds + ", " +
                    "timestamp=" + timestamp + ", " + "type=" + type + ", " + "totalLength=" + totalLength + ", " +
                    "endCause=" + endCause + ", " + "from=" + from + ")"
}
