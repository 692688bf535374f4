package app.layout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** A semantics block that sets no property: the node is still a semantics node, with nothing merged. */
val NoOpClick: SemanticsPropertyReceiver.() -> Unit = {}
