package app.core

import com.google.gson.reflect.TypeToken
import selnevia.instagram.video.downloader.photo.purchase.data.SkuSelectConfig

/** Gson type of the remote "sku_select_config": the product chosen per purchase scene. */
class SkuSelectMapTypeToken : TypeToken<Map<String, SkuSelectConfig>>()
