package device

/** The device's ids (Android id, advertising id). */
typealias DeviceIdProvider = app.unique.UniqueIdHelper
