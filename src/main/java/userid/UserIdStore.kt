package userid

/** The app's stored ids (the custom user id...). */
typealias UserIdStore = app.supplier.ValueStore
