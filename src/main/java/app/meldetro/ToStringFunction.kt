package app.meldetro

/**
 * Stateless function that renders a ConfigSupplier through its own toString, without any delegate
 * in between.
 */
object ToStringFunction : Function1<ConfigSupplier, String> {

    override fun invoke(config: ConfigSupplier): String {
        return config.toString()
    }
}
