package app.parse

class StateValueMapper : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        // Any argument other than a MatchResult throws ClassCastException.
        return (it as MatchResult).value
    }
}
