package app.task.ui

import app.dialog2.FontSizeRange

/** The sizes a shrink-to-fit label may take: from max down to min. */
typealias TextStyleRange = FontSizeRange
