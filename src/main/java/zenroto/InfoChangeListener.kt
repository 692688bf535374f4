package zenroto

/**
 * Told by a preview page when its media info may have changed: true when an extraction finished,
 * false when the page moved to another of its items.
 */
interface InfoChangeListener : (Boolean) -> Unit
