package app.zenroto.ui

/** What a preview page restores: the item it was showing. */
class PreviewState(val currentIndex: Int)
