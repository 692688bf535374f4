package app.graphics

/** A draw block for a layer; [lambda] issues the drawing (it captures its own draw scope). */
class GraphicsScope(val lambda: () -> Unit)
