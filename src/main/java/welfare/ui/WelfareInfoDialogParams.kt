/*
 * Holds what the info dialog shows: its title, list lines, buy-card flag and source.
 */
package welfare.ui

import app.welfare.data.ClaimSource

data class WelfareInfoDialogParams(
    val titleStr: String,
    val textList: ArrayList<String>,
    val needShowBuy: Boolean,
    val from: ClaimSource,
)
