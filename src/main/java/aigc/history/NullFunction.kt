/*
 * Returns null for every argument; TaskGridContent passes it to GridContentTypeLambda.
 */
package aigc.history

object NullFunction : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		return null
	}
}
