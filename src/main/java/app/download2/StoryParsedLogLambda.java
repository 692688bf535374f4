/*
 * Returns text reporting a parsed story's URL together with its reels list.
 */
package app.download2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class StoryParsedLogLambda implements Function0 {
    public final String url;
    public final ArrayList reelsList;

    public StoryParsedLogLambda(String str, ArrayList arrayList) {
        this.url = str;
        this.reelsList = arrayList;
    }

    @Override
    public final Object invoke() {
        String url = this.url;
        ArrayList reelsList = this.reelsList;
        // The list appears through ArrayList.toString, as its elements in square brackets, for
        // example [a, b].
        return "BrowserTT 单个story帖子解析完成 url:" + url + " reelsList: " + reelsList;
    }
}
