/*
 * Template categories; SeeAllClickHandler passes the chosen one to the preview by name.
 */
package aigc.templates.ui

enum class TemplateScope { Popular, Video, Image }
