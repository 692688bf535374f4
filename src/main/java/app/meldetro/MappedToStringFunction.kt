/*
 * Adapts a function from ConfigSupplier to any value into one returning String, by invoking the
 * delegate and calling toString on whatever it returns.
 */
package app.meldetro

class MappedToStringFunction(val delegate: Function1<ConfigSupplier, Any>) : Function1<ConfigSupplier, String> {

    override fun invoke(config: ConfigSupplier): String {
        return delegate.invoke(config).toString()
    }
}
