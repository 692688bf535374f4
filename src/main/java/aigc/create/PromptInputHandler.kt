/*
 * Stores typed prompt text in the view model and cuts anything past 2000 characters.
 */
package aigc.create

internal class PromptInputHandler(private val receiver: AigcCreateViewModel) : (String) -> Unit {
    override fun invoke(input: String) {
        val maxLength = 2000
        val truncated = input.take(maxLength)
        receiver.promptText.value = truncated
    }
}
