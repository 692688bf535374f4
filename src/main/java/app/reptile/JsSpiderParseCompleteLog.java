/*
 * Builds on demand the parse-complete log line for a named JS spider. The line reports success
 * when the result carries InsPostData and fail otherwise.
 */
package app.reptile;

import com.synerix.android.ump.ins.data.InsPostData;

import kotlin.jvm.functions.Function0;

import http.ParseResult;

import app.parse.DownloaderSettings;

import strings.StringFormatter;

public final class JsSpiderParseCompleteLog implements Function0 {
    public final String spiderName;

    public final ParseResult result;
    public JsSpiderParseCompleteLog(String str, ParseResult parseResult) {
        this.spiderName = str;
        this.result = parseResult;
    }

    @Override
    public final Object invoke() {
        ParseResult parseResult = this.result;
        // A null result and a result with null data both give "fail". Non-null data of another
        // type throws ClassCastException at this cast.
        InsPostData insPostData = parseResult != null ? (InsPostData) parseResult.getData() : null;
        return StringFormatter.concat("InsParser:: JsSpiderReptile-", this.spiderName, " parse complete: ", insPostData != null ? "success" : "fail");
    }
}
