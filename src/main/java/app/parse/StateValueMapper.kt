package app.parse

class StateValueMapper : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        // Any argument other than o70.g_2 throws ClassCastException.
        return (it as o70.g_2).value
    }
}
