package app.enhance

// Log text for the createTask callback with its success flag and error message.
internal class CreateTaskLogMessage(
    private val success: Boolean,
    private val error: String?,
) : () -> Any {
    /**
     * A null error shows as "null"; the text is built only when invoked.
     */
    override fun invoke(): Any = "[Enhance] createTask callback: success=$success err=$error"
}
