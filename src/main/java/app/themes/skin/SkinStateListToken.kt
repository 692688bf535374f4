/*
 * Gson type token carrying the full List<SkinState> type, so list JSON can be decoded.
 */
package app.themes.skin

import com.google.gson.reflect.TypeToken
import selnevia.instagram.video.downloader.photo.themes.data.SkinState

class SkinStateListToken : TypeToken<List<SkinState>>()
