/*
 * Returns one of three values chosen by id. 0 reads reportType from the new_report_sheet config
 * JSON as a CacheScope. 1 builds a Gson that leaves HTML characters unescaped. Any other id
 * returns a fixed log text.
 */
package app.parse

import app.core.AppConfig

import com.google.gson.GsonBuilder

import org.json.JSONObject

class ReportConfigSupplier(
    val id: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                // Malformed config JSON makes JSONObject throw, and the result is then NEW.
                runCatching {
                    JSONObject(
                        AppConfig.getConfigOrDefault(
                            "new_report_sheet",
                            "{\"reportType\":\"old\",\"ins_detect\":false,\"no_login\":false,\"no_login_1\":false,\"no_login_2\":false,\"reel_post\":false,\"story\":false,\"server_proxy\":false}",
                        ),
                    ).optString(
                        "reportType",
                        ParseConstants.CacheScope.NEW.value,
                    ).let {
                        // A missing reportType reads as NEW's value, and any unknown value such as
                        // "beta" also ends as NEW.
                        when (it) {
                            ParseConstants.CacheScope.OLD.value -> ParseConstants.CacheScope.OLD
                            ParseConstants.CacheScope.ALL.value -> ParseConstants.CacheScope.ALL
                            else -> ParseConstants.CacheScope.NEW
                        }
                    }
                }
                    .getOrElse {
                        ParseConstants.CacheScope.NEW
                    }
            }
            1 -> {
                GsonBuilder()
                    .disableHtmlEscaping()
                    .create()
            }
            else -> {
                "BrowserTT:: dismissSelectDialog: "
            }
        }
    }
}
