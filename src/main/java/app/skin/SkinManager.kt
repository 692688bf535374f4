package app.skin

/** The skin manager, under the name its log tag and some callers give it. */
typealias SkinManager = AppDispatchers
