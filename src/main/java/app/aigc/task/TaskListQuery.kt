/*
 * Loads every row of ai_video_task_record into AigcVideoTaskRecord objects, newest first, on a
 * connection supplied by the caller. invoke prepares one SELECT and resolves each column's
 * position by name once. It then steps through the rows, reading nullable columns behind an isNull
 * check and NOT NULL columns directly, and builds one record per row in result order. The
 * statement is closed in a finally block. The object keeps no fields, so the same instance can be
 * invoked again on any connection.
 */
package app.aigc.task

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
    /**
     * As a Function1, it can be handed to any API that takes a connection-to-list function, and
     * that API supplies the connection.
     */
    class TaskListQuery  : Function1<SQLiteConnection, List<AigcVideoTaskRecord>> {

            /**
             * An empty table returns an empty list, because the first step() already reports no
             * row. A missing column throws before any row is read.
             */
            override fun invoke(`_connection`: SQLiteConnection): List<AigcVideoTaskRecord> {

                // Rows sort by initialCreateTime and fall back to createTime only on ties. For
                // example, A(initial 5, create 1), B(initial 5, create 9) and C(initial 0, create
                // 100) come back as B, A, C. C sorts last because it is still at the default 0,
                // which is below any positive initialCreateTime.
                val _sql: String = "SELECT * FROM ai_video_task_record ORDER BY initialCreateTime DESC, createTime DESC"
                // Preparing outside the try means a failure here leaves nothing to close; once the
                // statement is prepared, the finally below owns it.
                val _stmt: SQLiteStatement = `_connection`.prepare(_sql)
                return try {
                    // Indices are looked up by name rather than assumed from the CREATE order, so
                    // SELECT * keeps working if columns are reordered. getColumnIndexOrThrow fails
                    // fast if any of the 35 expected columns is absent, for example a table that
                    // lacks isViewed.
                    val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
                    val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                    val _columnIndexOfVariations: Int = getColumnIndexOrThrow(_stmt, "variations")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfStartFrame: Int = getColumnIndexOrThrow(_stmt, "startFrame")
                    val _columnIndexOfEndFrame: Int = getColumnIndexOrThrow(_stmt, "endFrame")
                    val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                    val _columnIndexOfAspectRatio: Int = getColumnIndexOrThrow(_stmt, "aspectRatio")
                    val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
                    val _columnIndexOfTaskType: Int = getColumnIndexOrThrow(_stmt, "taskType")
                    val _columnIndexOfGenVideoID: Int = getColumnIndexOrThrow(_stmt, "genVideoID")
                    val _columnIndexOfGenVideoUrl: Int = getColumnIndexOrThrow(_stmt, "genVideoUrl")
                    val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
                    val _columnIndexOfModelType: Int = getColumnIndexOrThrow(_stmt, "modelType")
                    val _columnIndexOfSubModelType: Int = getColumnIndexOrThrow(_stmt, "subModelType")
                    val _columnIndexOfTemplateType: Int = getColumnIndexOrThrow(_stmt, "templateType")
                    val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
                    val _columnIndexOfPrompt: Int = getColumnIndexOrThrow(_stmt, "prompt")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfDesc: Int = getColumnIndexOrThrow(_stmt, "desc")
                    val _columnIndexOfStartTrigger: Int = getColumnIndexOrThrow(_stmt, "startTrigger")
                    val _columnIndexOfStyleId: Int = getColumnIndexOrThrow(_stmt, "styleId")
                    val _columnIndexOfFailReason: Int = getColumnIndexOrThrow(_stmt, "failReason")
                    val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                    val _columnIndexOfRestoreCount: Int = getColumnIndexOrThrow(_stmt, "restoreCount")
                    val _columnIndexOfTemplateId: Int = getColumnIndexOrThrow(_stmt, "templateId")
                    val _columnIndexOfTemplateItemId: Int = getColumnIndexOrThrow(_stmt, "templateItemId")
                    val _columnIndexOfPremiumPackCount: Int = getColumnIndexOrThrow(_stmt, "premiumPackCount")
                    val _columnIndexOfTemplateUniqueId: Int = getColumnIndexOrThrow(_stmt, "templateUniqueId")
                    val _columnIndexOfCommonParams: Int = getColumnIndexOrThrow(_stmt, "commonParams")
                    val _columnIndexOfStartImgLocalPath: Int = getColumnIndexOrThrow(_stmt, "startImgLocalPath")
                    val _columnIndexOfEndImgLocalPath: Int = getColumnIndexOrThrow(_stmt, "endImgLocalPath")
                    val _columnIndexOfInitialCreateTime: Int = getColumnIndexOrThrow(_stmt, "initialCreateTime")
                    val _columnIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "isViewed")
                    // The list is filled in query order, so each record's list position equals its
                    // sort rank.
                    val _result: MutableList<AigcVideoTaskRecord> = ArrayList()
                    // step() advances one row per call and returns false after the last row, which
                    // ends the loop.
                    while (_stmt.step()) {
                        val _item: AigcVideoTaskRecord
                        val _tmpTaskId: String
                        // taskId is the NOT NULL primary key, so it is read without an isNull
                        // check. The same holds for every other column the schema marks NOT NULL.
                        _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                        // Nullable columns follow one pattern: isNull is checked first, so SQL
                        // NULL becomes Kotlin null rather than passing through getText or getLong.
                        val _tmpGroupId: String?
                        if (_stmt.isNull(_columnIndexOfGroupId)) {
                            _tmpGroupId = null
                        } else {
                            _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                        }
                        val _tmpVariations: Int?
                        if (_stmt.isNull(_columnIndexOfVariations)) {
                            _tmpVariations = null
                        } else {
                            // INTEGER columns come back as Long, and toInt() keeps only the low 32
                            // bits. A stored 4294967297 would read as 1, while values within Int
                            // range pass unchanged.
                            _tmpVariations = _stmt.getLong(_columnIndexOfVariations).toInt()
                        }
                        val _tmpDuration: Int?
                        if (_stmt.isNull(_columnIndexOfDuration)) {
                            _tmpDuration = null
                        } else {
                            _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                        }
                        val _tmpStartFrame: String
                        // startFrame and endFrame are NOT NULL and are passed explicitly, so the
                        // constructor's "" defaults never apply here. Whatever text is stored,
                        // empty or not, is passed through.
                        _tmpStartFrame = _stmt.getText(_columnIndexOfStartFrame)
                        val _tmpEndFrame: String
                        _tmpEndFrame = _stmt.getText(_columnIndexOfEndFrame)
                        val _tmpCreateTime: Long
                        // createTime stays a Long to match the record's Long field, so it is never
                        // narrowed.
                        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                        val _tmpAspectRatio: String
                        _tmpAspectRatio = _stmt.getText(_columnIndexOfAspectRatio)
                        val _tmpResolution: String?
                        if (_stmt.isNull(_columnIndexOfResolution)) {
                            _tmpResolution = null
                        } else {
                            _tmpResolution = _stmt.getText(_columnIndexOfResolution)
                        }
                        val _tmpTaskType: Int
                        // taskType is a NOT NULL integer that is narrowed to Int like the nullable
                        // ones, without a null check; status below works the same way.
                        _tmpTaskType = _stmt.getLong(_columnIndexOfTaskType).toInt()
                        val _tmpGenVideoID: String?
                        if (_stmt.isNull(_columnIndexOfGenVideoID)) {
                            _tmpGenVideoID = null
                        } else {
                            _tmpGenVideoID = _stmt.getText(_columnIndexOfGenVideoID)
                        }
                        val _tmpGenVideoUrl: String?
                        if (_stmt.isNull(_columnIndexOfGenVideoUrl)) {
                            _tmpGenVideoUrl = null
                        } else {
                            _tmpGenVideoUrl = _stmt.getText(_columnIndexOfGenVideoUrl)
                        }
                        val _tmpCoverUrl: String?
                        if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                            _tmpCoverUrl = null
                        } else {
                            _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
                        }
                        val _tmpModelType: String?
                        if (_stmt.isNull(_columnIndexOfModelType)) {
                            _tmpModelType = null
                        } else {
                            _tmpModelType = _stmt.getText(_columnIndexOfModelType)
                        }
                        val _tmpSubModelType: String?
                        if (_stmt.isNull(_columnIndexOfSubModelType)) {
                            _tmpSubModelType = null
                        } else {
                            _tmpSubModelType = _stmt.getText(_columnIndexOfSubModelType)
                        }
                        val _tmpTemplateType: String?
                        if (_stmt.isNull(_columnIndexOfTemplateType)) {
                            _tmpTemplateType = null
                        } else {
                            _tmpTemplateType = _stmt.getText(_columnIndexOfTemplateType)
                        }
                        val _tmpLocalPath: String?
                        if (_stmt.isNull(_columnIndexOfLocalPath)) {
                            _tmpLocalPath = null
                        } else {
                            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
                        }
                        val _tmpPrompt: String
                        _tmpPrompt = _stmt.getText(_columnIndexOfPrompt)
                        val _tmpStatus: Int
                        _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpDesc: String
                        _tmpDesc = _stmt.getText(_columnIndexOfDesc)
                        // A stored NULL stays null here instead of becoming the constructor's
                        // "create" default, because every value is passed explicitly.
                        val _tmpStartTrigger: String?
                        if (_stmt.isNull(_columnIndexOfStartTrigger)) {
                            _tmpStartTrigger = null
                        } else {
                            _tmpStartTrigger = _stmt.getText(_columnIndexOfStartTrigger)
                        }
                        val _tmpStyleId: String?
                        if (_stmt.isNull(_columnIndexOfStyleId)) {
                            _tmpStyleId = null
                        } else {
                            _tmpStyleId = _stmt.getText(_columnIndexOfStyleId)
                        }
                        val _tmpFailReason: String?
                        if (_stmt.isNull(_columnIndexOfFailReason)) {
                            _tmpFailReason = null
                        } else {
                            _tmpFailReason = _stmt.getText(_columnIndexOfFailReason)
                        }
                        val _tmpFrom: String?
                        if (_stmt.isNull(_columnIndexOfFrom)) {
                            _tmpFrom = null
                        } else {
                            _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                        }
                        val _tmpRestoreCount: Int?
                        if (_stmt.isNull(_columnIndexOfRestoreCount)) {
                            _tmpRestoreCount = null
                        } else {
                            // restoreCount likewise keeps NULL as null rather than the
                            // constructor's default of 0.
                            _tmpRestoreCount = _stmt.getLong(_columnIndexOfRestoreCount).toInt()
                        }
                        val _tmpTemplateId: Long?
                        if (_stmt.isNull(_columnIndexOfTemplateId)) {
                            _tmpTemplateId = null
                        } else {
                            // templateId is the only nullable integer kept as Long, matching the
                            // record's Long? field; templateItemId below is narrowed to Int.
                            _tmpTemplateId = _stmt.getLong(_columnIndexOfTemplateId)
                        }
                        val _tmpTemplateItemId: Int?
                        if (_stmt.isNull(_columnIndexOfTemplateItemId)) {
                            _tmpTemplateItemId = null
                        } else {
                            _tmpTemplateItemId = _stmt.getLong(_columnIndexOfTemplateItemId).toInt()
                        }
                        val _tmpPremiumPackCount: Int
                        // premiumPackCount is declared NOT NULL, so it is read without a check and
                        // narrowed to Int like the other counts.
                        _tmpPremiumPackCount = _stmt.getLong(_columnIndexOfPremiumPackCount).toInt()
                        val _tmpTemplateUniqueId: String?
                        if (_stmt.isNull(_columnIndexOfTemplateUniqueId)) {
                            _tmpTemplateUniqueId = null
                        } else {
                            _tmpTemplateUniqueId = _stmt.getText(_columnIndexOfTemplateUniqueId)
                        }
                        val _tmpCommonParams: String?
                        if (_stmt.isNull(_columnIndexOfCommonParams)) {
                            _tmpCommonParams = null
                        } else {
                            _tmpCommonParams = _stmt.getText(_columnIndexOfCommonParams)
                        }
                        val _tmpStartImgLocalPath: String?
                        if (_stmt.isNull(_columnIndexOfStartImgLocalPath)) {
                            _tmpStartImgLocalPath = null
                        } else {
                            _tmpStartImgLocalPath = _stmt.getText(_columnIndexOfStartImgLocalPath)
                        }
                        val _tmpEndImgLocalPath: String?
                        if (_stmt.isNull(_columnIndexOfEndImgLocalPath)) {
                            _tmpEndImgLocalPath = null
                        } else {
                            _tmpEndImgLocalPath = _stmt.getText(_columnIndexOfEndImgLocalPath)
                        }
                        val _tmpInitialCreateTime: Long
                        // initialCreateTime is NOT NULL with DEFAULT 0, so rows inserted without
                        // it read as 0 and sort after all rows with a positive value.
                        _tmpInitialCreateTime = _stmt.getLong(_columnIndexOfInitialCreateTime)
                        val _tmpIsViewed: Boolean
                        val _tmp: Int
                        // isViewed is stored as INTEGER. Any nonzero value counts as viewed, so 1
                        // and 2 both give true and only 0 gives false.
                        _tmp = _stmt.getLong(_columnIndexOfIsViewed).toInt()
                        _tmpIsViewed = _tmp != 0
                        // Arguments are positional and must follow the constructor's parameter
                        // order exactly. Adding or moving a column means updating the schema, the
                        // index lookups above and this call together. The last two values fill
                        // initialCreateTime and isViewed.
                        _item = AigcVideoTaskRecord(_tmpTaskId,_tmpGroupId,_tmpVariations,_tmpDuration,_tmpStartFrame,_tmpEndFrame,_tmpCreateTime,_tmpAspectRatio,_tmpResolution,_tmpTaskType,_tmpGenVideoID,_tmpGenVideoUrl,_tmpCoverUrl,_tmpModelType,_tmpSubModelType,_tmpTemplateType, _tmpLocalPath,_tmpPrompt,_tmpStatus,_tmpTitle,_tmpDesc,_tmpStartTrigger,_tmpStyleId,_tmpFailReason,_tmpFrom,_tmpRestoreCount,_tmpTemplateId,_tmpTemplateItemId,_tmpPremiumPackCount,_tmpTemplateUniqueId,_tmpCommonParams,_tmpStartImgLocalPath,_tmpEndImgLocalPath,_tmpInitialCreateTime,_tmpIsViewed)
                        _result.add(_item)
                    }
                    // The mutable list is returned as the read-only List that the signature
                    // declares.
                    _result
                } finally {
                    // Closing in finally releases the prepared statement even when a column lookup
                    // or row read throws, so a failed query does not leave it open on the
                    // connection.
                    _stmt.close()
                }
            }
        }
