/*
 * Builds on demand the log line for the start of a reptile parse. It records the link and whether
 * the link qualifies for story parsing or for reel/post parsing.
 */
package app.reptile;

import kotlin.jvm.functions.Function0;

public final class ReptileParseLogMessage implements Function0 {
    public final String linkUrl;

    public final boolean isEligibleForStoryParsing;

    public final boolean isEligibleForReelPostParsing;
    public ReptileParseLogMessage(String str, boolean z2, boolean z8) {
        this.linkUrl = str;
        this.isEligibleForStoryParsing = z2;
        this.isEligibleForReelPostParsing = z8;
    }

    @Override
    public final Object invoke() {
        // The "beforeParseData: null" text is fixed and reflects no field.
        return "reptileParse: linkUrl: " + this.linkUrl + ",beforeParseData: null,isEligibleForStoryParsing: " + this.isEligibleForStoryParsing
                + ", isEligibleForReelPostParsing: " + this.isEligibleForReelPostParsing;
    }
}
