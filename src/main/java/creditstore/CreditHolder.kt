package creditstore

/** Holds the AI-credit manager. */
typealias CreditHolder = app.enhance.DeviceIdentity
