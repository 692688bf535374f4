package app.function

/** A function of one argument, as the Room DAO bodies run them on a connection. */
typealias Invokable<P, R> = (P) -> R
