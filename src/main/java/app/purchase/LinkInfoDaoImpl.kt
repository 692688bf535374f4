package app.purchase

import androidx.datastore.preferences.protobuf.o_2
import androidx.room.g_2
import androidx.room.i0_2
import com.synerix.android.downloads.db.LinkInfo
import h40.f_2
import y9.a_2
import y9.c_2

/**
 * In link_info, updates and deletes identify a row only by url.
 */
public class LinkInfoDaoImpl(
    __db: i0_2,
) : LinkInfoDao {
    public val __db: i0_2

    public val insertAdapter: LinkInfoInsertAdapter

    public val deleteAdapter: LinkInfoDeleteAdapter

    public val updateAdapter: LinkInfoUpdateAdapter

    init {
        this.__db = __db
        this.insertAdapter = LinkInfoInsertAdapter()
        this.deleteAdapter = LinkInfoDeleteAdapter()
        this.updateAdapter = LinkInfoUpdateAdapter()
    }

    public override fun insert(info: LinkInfo): Unit {
        val _action: (a_2) -> Unit = InsertLinkInfoAction(this,info)
        f_2.d(__db, false, true, _action)
    }

    public override fun update(info: LinkInfo): Unit {
        val _action: (a_2) -> Unit = UpdateLinkInfoAction(this,info)
        f_2.d(__db, false, true, _action)
    }

    public override fun delete(list: List<LinkInfo>): Unit {
        val _action: (a_2) -> Unit = InsertParseInfoList(this,list)
        f_2.d(__db, false, true, _action)
    }

    public override fun getAll(): List<LinkInfo> {
        val _action: (a_2) -> List<LinkInfo> = SelectAllLinkInfoQuery()
        return f_2.d(__db, true, false, _action)
    }

    public override fun getBySource(source: String): List<LinkInfo> {
        val _action: (a_2) -> List<LinkInfo> = LinkInfoQuery(source, 0)
        return f_2.d(__db, true, false, _action)
    }

    /**
     * Only url is bound; the other LinkInfo fields are ignored.
     */
    public class LinkInfoDeleteAdapter : o_2<LinkInfo>() {
        public override fun I(): String = "DELETE FROM `link_info` WHERE `url` = ?"

        public override fun G(statement: c_2, entity: LinkInfo) {
            statement.Q(1, entity.url)
        }
    }

    /**
     * The 14 positions follow the column list in createQuery. Each nullable field takes its own
     * branch when null. url, source, type and fileSize are always bound as values.
     */
    public class LinkInfoInsertAdapter : g_2<LinkInfo>() {
        public override fun bind(statement: c_2, entity: LinkInfo) {
            statement.Q(1, entity.url)
            statement.Q(2, entity.source)
            val _tmpDisplayUrl: String? = entity.displayUrl
            if (_tmpDisplayUrl == null) {
                statement.g(3)
            } else {
                statement.Q(3, _tmpDisplayUrl)
            }
            statement.Q(4, entity.type)
            val _tmpLocalUri: String? = entity.localUri
            if (_tmpLocalUri == null) {
                statement.g(5)
            } else {
                statement.Q(5, _tmpLocalUri)
            }
            val _tmpAudioUri: String? = entity.audioUri
            if (_tmpAudioUri == null) {
                statement.g(6)
            } else {
                statement.Q(6, _tmpAudioUri)
            }
            // endCause and isSilent are nullable Ints, widened to Long only when present.
            val _tmpEndCause: Int? = entity.endCause
            if (_tmpEndCause == null) {
                statement.g(7)
            } else {
                statement.c(7, _tmpEndCause.toLong())
            }
            val _tmpAudioName: String? = entity.audioName
            if (_tmpAudioName == null) {
                statement.g(8)
            } else {
                statement.Q(8, _tmpAudioName)
            }
            // fileSize has no null branch because the property is not nullable.
            statement.c(9, entity.fileSize)
            val _tmpFileName: String? = entity.fileName
            if (_tmpFileName == null) {
                statement.g(10)
            } else {
                statement.Q(10, _tmpFileName)
            }
            val _tmpTaskId: String? = entity.taskId
            if (_tmpTaskId == null) {
                statement.g(11)
            } else {
                statement.Q(11, _tmpTaskId)
            }
            val _tmpIsSilent: Int? = entity.isSilent
            if (_tmpIsSilent == null) {
                statement.g(12)
            } else {
                statement.c(12, _tmpIsSilent.toLong())
            }
            val _tmpThumbnailUrl: String? = entity.thumbnailUrl
            if (_tmpThumbnailUrl == null) {
                statement.g(13)
            } else {
                statement.Q(13, _tmpThumbnailUrl)
            }
            val _tmpAttachAudioUrl: String? = entity.attachAudioUrl
            if (_tmpAttachAudioUrl == null) {
                statement.g(14)
            } else {
                statement.Q(14, _tmpAttachAudioUrl)
            }
        }

        /**
         * A conflicting row is replaced instead of making the insert fail.
         */
        public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `link_info` (`url`,`source`,`displayUrl`,`type`,`localUri`,`audioUri`,`endCause`,`audioName`,`fileSize`,`fileName`,`taskId`,`isSilent`,`thumbnailUrl`,`attachAudioUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * The SET values use positions 1 to 14 in the same order as the insert. Position 15 repeats
     * url for WHERE. Because the match key is the new url, an update cannot rename a row's url.
     */
    public class LinkInfoUpdateAdapter : o_2<LinkInfo>() {
        public override fun I(): String =
                "UPDATE OR ABORT `link_info` SET `url` = ?,`source` = ?,`displayUrl` = ?,`type` = ?,`localUri` = ?,`audioUri` = ?,`endCause` = ?,`audioName` = ?,`fileSize` = ?,`fileName` = ?,`taskId` = ?,`isSilent` = ?,`thumbnailUrl` = ?,`attachAudioUrl` = ? WHERE `url` = ?"

        public override fun G(statement: c_2, entity: LinkInfo) {
            statement.Q(1, entity.url)
            statement.Q(2, entity.source)
            val _tmpDisplayUrl: String? = entity.displayUrl
            if (_tmpDisplayUrl == null) {
                statement.g(3)
            } else {
                statement.Q(3, _tmpDisplayUrl)
            }
            statement.Q(4, entity.type)
            val _tmpLocalUri: String? = entity.localUri
            if (_tmpLocalUri == null) {
                statement.g(5)
            } else {
                statement.Q(5, _tmpLocalUri)
            }
            val _tmpAudioUri: String? = entity.audioUri
            if (_tmpAudioUri == null) {
                statement.g(6)
            } else {
                statement.Q(6, _tmpAudioUri)
            }
            val _tmpEndCause: Int? = entity.endCause
            if (_tmpEndCause == null) {
                statement.g(7)
            } else {
                statement.c(7, _tmpEndCause.toLong())
            }
            val _tmpAudioName: String? = entity.audioName
            if (_tmpAudioName == null) {
                statement.g(8)
            } else {
                statement.Q(8, _tmpAudioName)
            }
            statement.c(9, entity.fileSize)
            val _tmpFileName: String? = entity.fileName
            if (_tmpFileName == null) {
                statement.g(10)
            } else {
                statement.Q(10, _tmpFileName)
            }
            val _tmpTaskId: String? = entity.taskId
            if (_tmpTaskId == null) {
                statement.g(11)
            } else {
                statement.Q(11, _tmpTaskId)
            }
            val _tmpIsSilent: Int? = entity.isSilent
            if (_tmpIsSilent == null) {
                statement.g(12)
            } else {
                statement.c(12, _tmpIsSilent.toLong())
            }
            val _tmpThumbnailUrl: String? = entity.thumbnailUrl
            if (_tmpThumbnailUrl == null) {
                statement.g(13)
            } else {
                statement.Q(13, _tmpThumbnailUrl)
            }
            val _tmpAttachAudioUrl: String? = entity.attachAudioUrl
            if (_tmpAttachAudioUrl == null) {
                statement.g(14)
            } else {
                statement.Q(14, _tmpAttachAudioUrl)
            }
            // This is the WHERE key. It must stay last and match the SET value at position 1.
            statement.Q(15, entity.url)
        }
    }
}
