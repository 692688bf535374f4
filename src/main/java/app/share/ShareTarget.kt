/*
 * Three fixed share destinations, in declaration order, with no attached data.
 */
package app.share

enum class ShareTarget { INSTAGRAM, WHATSAPP, MORE }
