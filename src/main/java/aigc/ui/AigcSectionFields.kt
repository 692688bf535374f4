package aigc.ui

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcCategoryData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleRecord

// The names under which the AI page's sections read a module or a category.

/** A popular module's id: its unique id, which the "see all" page opens. */
internal val AigcModuleRecord.moduleId: String get() = uniqueId

/** A popular module's second line. */
internal val AigcModuleRecord.subtitle: String get() = displaySubTitle

/** A category's id: its unique id, which the "see all" page opens. */
internal val AigcCategoryData.tag: String get() = uniqueId

/** A category's title in the user's language, else its plain name. */
internal val AigcCategoryData.title: String get() = targetDisplayName.ifEmpty { displayName }

/** Categories carry no second line. */
internal val AigcCategoryData.subtitle: String get() = ""

/** A category's templates that this version can run. */
internal val AigcCategoryData.templates get() = displayTemplates.orEmpty().filter { it.isSupportedClientVersion }
