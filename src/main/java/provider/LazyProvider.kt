package provider

import java.util.function.Supplier

/** Gives a value from its source on each read, without caching. */
class LazyProvider(val source: Supplier<out Any?>)
