package app.storage

/** The app's small key-value store (the custom user id...), under the name the feedback form reads it by. */
typealias KeyValueStorage = app.supplier.ValueStore
