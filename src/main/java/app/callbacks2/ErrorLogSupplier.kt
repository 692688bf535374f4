package app.callbacks2

/** The floating service's start-up error message: MultiCaseSupplier with a Throwable target. */
typealias ErrorLogSupplier = MultiCaseSupplier
