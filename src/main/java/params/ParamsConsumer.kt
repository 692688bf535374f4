/*
 * A single-method callback that receives a mutable map of named values.
 */
package params

/** Takes a map of named parameters (AdFreeLinkHandler's second kind hands its argument on to one). */
interface ParamsConsumer {
    fun applyParams(params: HashMap<String, Any?>)
}
