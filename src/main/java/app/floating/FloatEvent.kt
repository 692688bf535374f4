package app.floating

import app.floating.model.ItemType

/** The window requests of the floating button, under the name some callers use. */
typealias FloatEvent = ItemType
