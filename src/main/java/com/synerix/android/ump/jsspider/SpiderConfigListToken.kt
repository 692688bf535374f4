package com.synerix.android.ump.jsspider

import com.google.gson.reflect.TypeToken

/** The Gson type of a spider list (remote config "js_spider_config"). */
class SpiderConfigListToken : TypeToken<List<SpiderConfig>>()
