/*
 * Single Function2 that branches on kind. Kind 0 returns the supplier's current value, kind 1
 * looks up a factory for a class using a list of types, and any other kind composes WelfareDialog.
 */
package app.compose

class SwitchingBlock(marker: Byte, val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The secondary constructor ignores its argument and always selects kind 2, the WelfareDialog
     * branch.
     */
    constructor(unused: Int) : this(0, 2)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as n1.u_2
                val event = p2 as ValueSupplier

                return event.currentValue()
            }
            1 -> {
                val clazz = p1 as kotlin.reflect.KClass<*>
                val types = p2 as List<*>
                val key = q80.b_2.a
                // The !! throws when j80.q_2.d returns null for this key and these types.
                val extras = j80.q_2.d(key, types, true)!!
                val factoryClass = j80.q_2.a(clazz, extras, app.callbacks2.ViewModelFactoryProvider(types, 1))
                // When no factory class is found, the result is null rather than an exception.
                return if (factoryClass != null) {
                    k80.a_2.b(factoryClass)
                } else {
                    null
                }
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                p2 as Int
                welfare.ui.WelfareDialogsKt.WelfareDialog(composer, androidx.compose.runtime.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
