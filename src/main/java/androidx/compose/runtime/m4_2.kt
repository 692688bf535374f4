package androidx.compose.runtime

abstract class m4_2 {

	constructor()

	constructor(i: Int)

	/**
	 * R8 merged several unrelated base types into this class (the ad config's c, the entitlement
	 * listener's b ...): each subclass overrides only its own member, so the others throw.
	 */
	open suspend fun a(request: Any?): Any? = throw UnsupportedOperationException()

	open fun b(items: List<String>): Unit = throw UnsupportedOperationException()

	open fun c(): Map<String, ad.core.AdEntityInfo> = throw UnsupportedOperationException()

	open fun d(params: Any?): Any? = throw UnsupportedOperationException()
}
