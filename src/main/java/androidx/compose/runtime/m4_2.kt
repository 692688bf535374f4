package androidx.compose.runtime

abstract class m4_2 {

	constructor()

	constructor(i: Int)

	/**
	 * Only a suspends; b, c and d are plain calls.
	 */
	abstract suspend fun a(request: o9.b_2): Any?

	abstract fun b(items: List<o9.b_2>)

	abstract fun c(): Map<String, String>

	abstract fun d(params: f70.e_2): c70.i0_2<*>
}
