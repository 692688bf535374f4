/*
 * Gives Gson a concrete generic type for reading a list of display templates.
 */
package aigc.preview

import com.google.gson.reflect.TypeToken
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

class AigcTemplateListType : TypeToken<java.util.ArrayList<AigcDisplayTemplate>>() {
}
