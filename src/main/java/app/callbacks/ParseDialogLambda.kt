/*
 * Supplies list item keys built from position and album id.
 */
package app.callbacks

import app.gallery.Album

val albumItemKey: (Int, Album) -> String = { index, album -> "$index-${album.id}" }
