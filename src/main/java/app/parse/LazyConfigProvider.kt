/*
 * Supplies one of two lazily built values depending on kind. Kind 0 reads the new_report_sheet
 * JSON from AppConfig and turns it into seven ReportBean entries. Each entry pairs start, success
 * and failure event names with an on/off flag taken from the JSON. Any other kind builds a
 * SignedRequestBuilder whose key, secret and headers are given as functions rather than values.
 */
package app.parse

import app.core.AppConfig
import logging.AppLogger as DebugLogger
import app.aigc.cache.AigcConfig
import app.aigc.cache.AwsKeyProviderHolder
import app.parse.ParseConstants.ReportBean
import app.s3.signing.SignedRequestBuilder
import com.android.now.aiservice.MivoViaCore
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class LazyConfigProvider(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The second argument is the fallback JSON handed to getConfigOrDefault.
                val curConfigIn = AppConfig.getConfigOrDefault(
                    "new_report_sheet",
                    "{\"reportType\":\"old\",\"ins_detect\":false,\"no_login\":false,\"no_login_1\":false,\"no_login_2\":false,\"reel_post\":false,\"story\":false,\"server_proxy\":false}"
                )
                // Held in a Ref so the ActionRunner built below reads the same list when it
                // formats the log text.
                val reportInfoList = Ref.ObjectRef<ArrayList<ReportBean>?>()
                try {
                    val jsonObject = JSONObject(curConfigIn)
                    // optBoolean yields false for any key the JSON lacks, so a missing flag leaves
                    // that entry disabled instead of failing the parse.
                    reportInfoList.element = arrayListOf(
                        ReportBean(
                            "ins_detect_trigger",
                            "ins_detect_success",
                            "ins_detect_fail",
                            jsonObject.optBoolean("ins_detect")
                        ),
                        ReportBean(
                            "parse_no_login_native",
                            "parse_no_login_native_success",
                            "parse_no_login_native_failed",
                            jsonObject.optBoolean("no_login")
                        ),
                        ReportBean(
                            "parse_no_login_native1",
                            "parse_no_login_native1_success",
                            "parse_no_login_native1_failed",
                            jsonObject.optBoolean("no_login_1")
                        ),
                        ReportBean(
                            "parse_no_login_native3",
                            "parse_no_login_native3_success",
                            "parse_no_login_native3_failed",
                            jsonObject.optBoolean("no_login_3")
                        ),
                        ReportBean(
                            "parse_login_reel_post_start",
                            "parse_login_reel_post_success",
                            "parse_login_reel_post_failed",
                            jsonObject.optBoolean("reel_post")
                        ),
                        ReportBean(
                            "story_new_parse_start",
                            "story_new_parse_success",
                            "story_new_parse_failed",
                            jsonObject.optBoolean("story")
                        ),
                        ReportBean(
                            "server_parse_new_start",
                            "server_parse_new_success",
                            "server_parse_new_fail",
                            jsonObject.optBoolean("server_parse_new")
                        )
                    )
                    // Logs through an ActionRunner of type 0 instead of a ready string, so the
                    // message is formatted only when that function is invoked.
                    DebugLogger.log(ActionRunner(reportInfoList, 0))
                } catch (e: Throwable) {
                    // a malformed config leaves the list unset
                }
                // Null when the config string is not valid JSON, because the exception skips the
                // assignment.
                reportInfoList.element
            }
            else -> {
                val core = MivoViaCore
                val config = core.getConfig()
                val params = core.getParams()
                // Each credential lambda calls getAwsKeyProvider again whenever the builder
                // invokes it, so the key and secret are not captured here. The header lambda
                // likewise reads the app name on every call.
                SignedRequestBuilder(
                    "https://api.example",
                    { AwsKeyProviderHolder.getAwsKeyProvider().awsKey },
                    { AwsKeyProviderHolder.getAwsKeyProvider().awsSecretKey },
                    { mapOf("app_platform" to "Android", "Synerix-Origin" to AigcConfig.getAppName()) }
                )
            }
        }
    }
}
