/*
 * Defines how export records are persisted and how a saved URI is later updated, and exposes an
 * AigcTemplateDao.
 */
package video.export

import data.AigcTemplateDao

interface VideoExportStorage {
    val taskHandle: AigcTemplateDao

    fun saveRecord(record: VideoExportRecord)
    fun updateSavedUri(savedUri: String)
}
