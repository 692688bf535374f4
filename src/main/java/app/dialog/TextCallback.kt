package app.dialog

/**
 * Callback that receives a text value.
 */
fun interface TextCallback {
    /**
     * Receives the text value. Being a fun interface, it can be passed as a lambda.
     */
    fun accept(text: String)
}
