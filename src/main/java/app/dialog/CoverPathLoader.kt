/*
 * Resolves the cover path for the dialog's taskVO through VideoThumbnailHelper, passing no local
 * path.
 */
package app.dialog

import app.aigc2.VideoThumbnailHelper

class CoverPathLoader(
    private val dialog: FileOperationDialog
) {
    fun load(): String? {
        return VideoThumbnailHelper.resolveTaskPath(
            taskVO = dialog.taskVO,
            localPath = null
        )
    }
}
