/*
 * Turns the remote "event_config_list" JSON array into EventBean objects and keeps the list in
 * memory for later calls. An entry is kept only if it has a name, a banner URL and a jump type.
 * Its begin and end strings are read as hyphen-separated year, month, day, hour and minute and
 * converted to milliseconds.
 */
package app.event

import com.blankj.utilcode.util.TimeUtils
import app.core.AppConfig
import logging.AppLogger
import org.json.JSONArray

object EventConfigLoader {

    private var eventCache: ArrayList<EventBean>? = null

    fun loadEvents(): List<EventBean>? {
        // The cache is rebuilt whenever it is null or empty, so an empty config or a failed parse
        // is read again on every call.
        if (eventCache.isNullOrEmpty()) {
            val eventListConfig = AppConfig.getConfigOrDefault("event_config_list", "")
            AppLogger.log { "event config: $eventListConfig" }
            eventCache = runCatching {
                if (eventListConfig.isNotEmpty()) {
                    val result = arrayListOf<EventBean>()
                    val array = JSONArray(eventListConfig)
                    for (i in 0 until array.length()) {
                        // For an element that is not an object, optJSONObject returns null; the
                        // exception that follows is caught by getOrElse, and the whole load then
                        // returns null.
                        val eventJsonObject = array.optJSONObject(i)
                        val name = eventJsonObject.optString("name")
                        val bannerUrl = eventJsonObject.optString("bannerUrl")
                        val beginTime = eventJsonObject.optString("beginTime")
                        val endTime = eventJsonObject.optString("endTime")
                        val jumpType = eventJsonObject.optString("jumpType")
                        val jumpInfo = eventJsonObject.optString("jumpInfo")
                        AppLogger.log { "event item: name=$name, bannerUrl=$bannerUrl, jumpType=$jumpType" }
                        if (name.isNotEmpty() && bannerUrl.isNotEmpty() && jumpType.isNotEmpty()) {
                            //开始时间
                            val startDate = TimeUtils.string2Millis(beginTime, "yyyy-M-d-H-m")
                            //结束时间
                            val endDate = TimeUtils.string2Millis(endTime, "yyyy-M-d-H-m")
                            val bean = EventBean(name, bannerUrl, startDate, endDate, jumpType, jumpInfo)
                            result.add(bean)
                        }
                    }
                    AppLogger.log { "event config loaded: $result" }
                    result
                } else null
            }.getOrElse {
                it.printStackTrace()
                null
            }
        }
        return eventCache
    }
}
