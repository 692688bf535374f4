package app.extrainfo

/** Extra information that the logger's settings carry along; the default one adds nothing. */
open class ExtraInfoProvider
